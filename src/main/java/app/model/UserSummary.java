package app.model;

import o8.c_2;

/**
 * id and type default to 0; name and headUrl stay null when unassigned.
 */
public class UserSummary {

  @c_2("id")
  public int id;

  @c_2("name")
  public String name;

  @c_2("head_url")
  public String headUrl;

  @c_2("type")
  public int type;

}
