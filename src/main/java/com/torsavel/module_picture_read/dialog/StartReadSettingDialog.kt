/*
 * Loads the saved settings once into config when the view is created; every row and the rate list
 * then read and write that one object. Each edit is followed by save, which stores the whole
 * object. bindCount drives the three counter rows through a getter and setter each, so all range
 * checks and display refreshes live in one place. The translation switch is wired only for English
 * books.
 */
package com.torsavel.module_picture_read.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.config.ReadSettingConfigUtils
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.torsavel.module_picture_read.ext.hide

/**
 * The reader's settings: speech rate, Chinese translation (English books only), how often each
 * page is read in autoplay and the seconds between readings and before the page turns. Each
 * change is saved at once; on closing the listener hears false, so the reader reloads them.
 */
class StartReadSettingDialog(private val checkEnglishBook: Boolean = false) : DialogFragment() {

    /**
     * Optional; when none is set, dismissal notifies nobody. Setting it again replaces the
     * previous one.
     */
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * Assigned in onCreateView. save and RateAdapter read it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var config: ReadSettingConfigEntity

    /**
     * Returns the dialog itself so it can be chained onto construction.
     */
    fun setOnClickListener(listener: (Boolean) -> Unit): StartReadSettingDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_read_setting_layout, container, false)
        // The !! throws NullPointerException if no stored config is returned, before any row is
        // bound.
        config = ReadSettingConfigUtils.querySettingConfig()!!
        view.findViewById<ImageView>(R.id.quit_img).setOnClickListener { dismiss() }

        val rateRecycler = view.findViewById<RecyclerView>(R.id.rate_recycler)
        rateRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rateRecycler.adapter = RateAdapter()

        // isChecked is set before the listener is attached, so showing the stored value doesn't
        // trigger a save.
        if (checkEnglishBook) {
            view.findViewById<Switch>(R.id.translate_switch).apply {
                isChecked = config.chineseTranslation
                setOnCheckedChangeListener { _, isChecked ->
                    config.chineseTranslation = isChecked
                    save()
                }
            }
        } else {
            view.findViewById<View>(R.id.translate_cl).hide()
        }

        // Autoplay reads a page playSpace + 1 times, so the row shows and sets the number of readings.
        bindCount(view.findViewById(R.id.include_play_count), "遍", 1, 5, { config.playSpace + 1 }) { config.playSpace = it - 1 }
        // Seconds are stored as shown, with no offset, unlike the play-count row above.
        bindCount(view.findViewById(R.id.include_report), "秒", 1, 10, { config.reportSpace }) { config.reportSpace = it }
        bindCount(view.findViewById(R.id.include_page_turning), "秒", 1, 10, { config.pageTurningSpace }) { config.pageTurningSpace = it }
        return view
    }

    /**
     * get and set read and write config every time, so the row always shows the current stored
     * value. The bounds are enforced only on clicks: a stored 12 shows as 12, plus does nothing,
     * and minus sets 11.
     */
    private fun bindCount(row: View, unit: String, min: Int, max: Int, get: () -> Int, set: (Int) -> Unit) {
        val minus = row.findViewById<ImageView>(R.id.js_img)
        val plus = row.findViewById<ImageView>(R.id.zj_img)
        val result = row.findViewById<TextView>(R.id.result_tv)
        row.findViewById<TextView>(R.id.unit_tv).text = unit
        // Rebuilt after every change. Each button's image switches once the value is at or beyond
        // its bound.
        val show = {
            result.text = get().toString()
            minus.setImageResource(if (get() <= min) R.mipmap.ic_js_max else R.mipmap.ic_js_nor)
            plus.setImageResource(if (get() >= max) R.mipmap.ic_zj_max else R.mipmap.ic_zj_nor)
        }
        minus.setOnClickListener {
            // Inside the if, so a click at the bound neither changes nor saves anything. also runs
            // save and show only after set has stored the new value.
            if (get() > min) set(get() - 1).also { save(); show() }
        }
        plus.setOnClickListener {
            if (get() < max) set(get() + 1).also { save(); show() }
        }
        // Draws the stored value before any click.
        show()
    }

    private fun save() {
        // Writes every field, not only the one just changed.
        ReadSettingConfigUtils.saveSettingConfig(config)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including quit_img's dismiss. The listener only ever receives
        // false here.
        listener?.invoke(false)
    }

    /**
     * Inner so it can reach config and save. The rates getter re-reads config each time, and a
     * null list gives zero rows.
     */
    private inner class RateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rates get() = config.rateEntityData.orEmpty()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rate_setting_layout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rate = rates[position]
            holder.itemView.findViewById<TextView>(R.id.tvTitle).apply {
                // Only the named rates get a label; for example 5 shows 正常 and 4 shows 4.
                text = RATE_NAMES[rate.speakRate] ?: rate.speakRate.toString()
                setBackgroundResource(if (rate.select) R.drawable.shape_tab_select_bg else R.drawable.shape_tab_un_select_bg)
            }
            holder.itemView.setOnClickListener {
                // Selection is exclusive by identity: the tapped entry becomes true and all others
                // false. A full redraw follows because two rows change.
                rates.forEach { it.select = it === rate }
                save()
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = rates.size
    }

    companion object {
        /**
         * Labels only the odd rates 1 to 9; other values fall back to their number.
         */
        private val RATE_NAMES = mapOf(1 to "很慢", 3 to "慢", 5 to "正常", 7 to "快", 9 to "很快")
    }
}
