package com.privovik.squireui.list.delegates.inputs
