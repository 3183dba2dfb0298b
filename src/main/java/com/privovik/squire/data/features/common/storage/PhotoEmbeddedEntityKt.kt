package com.privovik.squire.data.features.common.storage
