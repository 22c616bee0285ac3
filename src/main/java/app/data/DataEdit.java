package app.data;

import java.util.List;
import java.util.Map;

/** An edit of a ByteData: the keys to remove, then the values to put. */
public interface DataEdit {

    List<String> getRemovedKeys();

    Map<String, Object> getPuts();
}
