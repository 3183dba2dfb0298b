package com.privovik.squire.screens.home.locations
