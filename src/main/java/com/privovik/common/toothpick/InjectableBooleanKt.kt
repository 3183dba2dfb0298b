package com.privovik.common.toothpick
