package list;

/** Settings of a list screen's refresh view. */
public class ListConfig {
}
