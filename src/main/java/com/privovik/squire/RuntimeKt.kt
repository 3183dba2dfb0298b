package com.privovik.squire
