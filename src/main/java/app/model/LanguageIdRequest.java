/*
 * Gson request body sending one integer under the "languageId" key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class LanguageIdRequest {

  @SerializedName("languageId")
  public int languageId;
}
