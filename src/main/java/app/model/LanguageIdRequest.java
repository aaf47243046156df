package app.model;

import o8.c_2;

/**
 * languageId defaults to 0 when the field is never set.
 */
public class LanguageIdRequest {

  @c_2("languageId")
  public int languageId;
}
