package zm

// Retrofit's request annotations.
typealias o_2 = retrofit2.http.POST
typealias f_2 = retrofit2.http.GET
typealias a_2 = retrofit2.http.Body
typealias i_2 = retrofit2.http.Header
