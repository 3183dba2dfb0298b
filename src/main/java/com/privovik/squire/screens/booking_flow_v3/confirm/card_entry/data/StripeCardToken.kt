package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data
