/*
 * Gson type token that carries the generic List<CountryCode> type for parsing country lists.
 */
package com.solvotec.login.login.phone

import app.model2.CountryCode
import com.google.gson.reflect.TypeToken

class CountryListType : TypeToken<List<CountryCode>>()
