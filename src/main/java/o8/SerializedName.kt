package o8

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias c = c_2
