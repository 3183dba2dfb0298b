package com.privovik.squire.utils
