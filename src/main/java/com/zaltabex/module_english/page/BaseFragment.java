/*
 * Common base for the module's fragments; it adds nothing to Fragment, so subclasses behave as
 * plain fragments.
 */
package com.zaltabex.module_english.page;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
