package com.privovik.debugpanel
