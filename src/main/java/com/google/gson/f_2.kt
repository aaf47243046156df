package com.google.gson

typealias f_2 = JsonElement
