/*
 * A bare Fragment whose onCreateView returns null, so adding it shows no view of its own.
 */
package news.cnr.cn.widget.commentviews;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FloorFragement extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
