package app.booking;

import androidx.fragment.app.Fragment;

// SKELETON: filled by its issue.
public class RateLookupFragment extends Fragment {
}
