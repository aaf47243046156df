package r8

// Gson's TypeToken.
typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
