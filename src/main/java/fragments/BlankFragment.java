package fragments;

import androidx.fragment.app.Fragment;

// An empty page of a pager.
public class BlankFragment extends Fragment {
}
