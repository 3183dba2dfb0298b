package com.privovik.squireui.list.decoration.shape
