package com.privovik.pop_up_messages
