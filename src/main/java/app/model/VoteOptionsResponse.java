/*
 * Gson model of a list of options, each with id, text, weight, status and content. The getter
 * creates and stores an empty list when the list is absent.
 */
package app.model;


import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class VoteOptionsResponse {

  public static class VoteOption {

    @SerializedName("id")
    public int id;

    @SerializedName("text")
    public String text;

    @SerializedName("weight")
    public int weight;

    @SerializedName("status")
    public int status;

    @SerializedName("content")
    public String content;

    public boolean selected;
  }

  @SerializedName("options")
  public List<VoteOption> options;

  public ArrayList<VoteOption> getOptions() {
    if (options == null) {
      options = new ArrayList<>();
    }
    return (ArrayList<VoteOption>) options;
  }

  /** The options, under the name the report screen reads. */
  public ArrayList<VoteOption> getConfigs() {
    // Delegates, so both getter names return the same lazily created list instance.
    return getOptions();
  }
}
