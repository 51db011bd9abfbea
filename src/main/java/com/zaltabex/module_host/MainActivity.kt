/*
 * Keeps one fragment per bottom-bar tab in main_container, tagged tab0 to tab3. Switching hides
 * and shows them rather than replacing them, so each page keeps its state while another is shown.
 * The chosen index is saved in the instance state and applied again in onCreate.
 */
package com.zaltabex.module_host

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaltabex.module_host.fragment.HomeFragment
import com.zaltabex.module_host.fragment.LanguageFragment
import com.zaltabex.module_host.fragment.MineFragment
import com.zaltabex.module_host.fragment.SongFragment
import com.zaltabex.module_host.model.MineModel

/** The main screen: home, speaking, songs and mine, switched by the bottom bar. */
class MainActivity : AppCompatActivity() {

    /**
     * The order matters: a tab's position here is its page index in newPage and the number in its
     * fragment tag.
     */
    private val tabs = listOf(R.id.tab_home, R.id.tab_language, R.id.tab_song, R.id.tab_mine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Shared with MineFragment, which asks the activity for it.
        ViewModelProvider(this)[MineModel::class.java]
        tabs.forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener { select(index) }
        }
        // With no saved state, the home tab at index 0 opens.
        select(savedInstanceState?.getInt(SELECTED) ?: 0)
    }

    private var selected = 0

    /** Shows the tab's page, made the first time it is chosen, and hides the others. */
    private fun select(index: Int) {
        selected = index
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, id ->
            findViewById<View>(id).isSelected = i == index
            // After recreation the fragment manager restores the tagged fragments, so this lookup
            // finds them and they are shown or hidden instead of added twice. For select(2):
            // tab_song is marked selected, tab2 is added or shown, and tab0, tab1 and tab3 are
            // hidden if they exist.
            val page = supportFragmentManager.findFragmentByTag("tab$i")
            if (i == index) {
                if (page == null) transaction.add(R.id.main_container, newPage(i), "tab$i") else transaction.show(page)
            } else if (page != null) {
                transaction.hide(page)
            }
        }
        transaction.commit()
    }

    /**
     * Index 3, and any index above it, gives MineFragment.
     */
    private fun newPage(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> LanguageFragment()
        2 -> SongFragment()
        else -> MineFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED, selected)
    }

    companion object {
        private const val SELECTED = "SELECTED"
    }
}
