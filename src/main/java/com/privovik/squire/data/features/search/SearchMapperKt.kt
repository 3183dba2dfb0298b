package com.privovik.squire.data.features.search
