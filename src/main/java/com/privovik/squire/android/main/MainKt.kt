package com.privovik.squire.android.main
