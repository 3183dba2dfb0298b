package com.privovik.squire.ribs.home_screen.main.review.data
