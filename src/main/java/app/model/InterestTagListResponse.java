package app.model;

import com.solvotec.commonbase.dao.resp.InterestTag;

import o8.c_2;

import java.util.List;

/**
 * list stays null when never assigned; there is no empty fallback here.
 */
public class InterestTagListResponse {

  @c_2("list")
  public List<InterestTag> list;
}
