/*
 * Shows the detail screen for one picture-reading material passed in through the intent. It fills
 * in the cover, name, recommender and description, and drives a view model that downloads the
 * material's zip, checks its collection status and fetches related items. initView wires the click
 * handlers and calls setObserver before getExtra, so the observers are in place when getExtra
 * starts the requests. Download progress feeds a single TipFileDownDialog, which is dismissed when
 * the download finishes or the loading status says hide. The config-note result sets the level
 * badge and checkEnglishBook, and the start-reading tap passes that flag on to StartReadActivity
 * with the unzip path.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.ll.permission.AllowPermissionUseCase
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.databinding.ActivityDetailLayoutBinding
import com.torsavel.module_picture_read.dialog.TipFileDownDialog
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.entity.ConfigNoteEntity
import com.torsavel.module_picture_read.event.HbEventEntity
import com.torsavel.module_picture_read.model.PictureReadDetailViewModel
import com.torsavel.module_picture_read.ui.fragment.GuessYouLikeFragment
import com.torsavel.module_picture_read.ui.fragment.MoreCollectionsFragment
import com.torsavel.module_picture_read.utils.GlideUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PictureReadDetailActivity :
    BaseViewModelActivity2<PictureReadDetailViewModel, ActivityDetailLayoutBinding>() {

    /**
     * The one progress dialog. showLoading creates it on the first progress value and then reuses
     * it, so later values update it instead of opening new dialogs.
     */
    private var tipFileDownDialog: TipFileDownDialog? = null
    /**
     * Material read from the intent extra. If the extra is missing it stays null, and the start,
     * collect and loading steps all do nothing.
     */
    internal var materialData: ChildMaterialData? = null
    /**
     * Stays false until applyConfigNote runs, which sets it true for any level at all, including
     * "0".
     */
    internal var checkEnglishBook = false

    override fun createViewModel(): PictureReadDetailViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[PictureReadDetailViewModel::class.java]
    }

    override fun createViewBinding(): ActivityDetailLayoutBinding {
        return ActivityDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A re-created screen gets back the dialog that the system restored.
        tipFileDownDialog = supportFragmentManager.findFragmentByTag("TipFileDownDialog") as TipFileDownDialog?
        binding.backImg.setOnClickListener { finish() }
        binding.startReadCl.setOnClickListener {
            // The block below runs as the callback of this request for the audio-recording
            // permission.
            AllowPermissionUseCase.requestWithPreviewDialog(
                this,
                "android.permission.RECORD_AUDIO",
                "AllowPermissionTag",
                "请先申请必要权限!"
            ) {
                materialData?.let {
                    // The reading is recorded before the unzip path is resolved and the reader is
                    // opened.
                    model.addReading(this, it)
                    val unzipPath = model.getUnzipPath(this, it.zip_path)
                    StartReadActivity.start(this, unzipPath, checkEnglishBook)
                }
            }
        }

        binding.collectImg.setOnClickListener {
            materialData?.let {
                model.collection(this, it)
            }
        }
        setObserver()
        getExtra()
    }

    private fun getExtra() {
        materialData = intent.getParcelableExtra(CHILD_MATERIAL_DATA_KEY)
        materialData?.let {
            GlideUtils.loadRoundCircleImage(
                this,
                it.cover,
                binding.frontCoverImg,
                ConvertUtils.dp2px(14f)
            )
            binding.frontCoverNameTv.text = it.material_name
            GlideUtils.loadCircleImage(this, it.recommend_user.cover, binding.coverImg)
            binding.coverName.text = it.recommend_user.name
            model.downZip(this, it.zip_path)
            // With a directory, related items are requested and arrive later through
            // guessYouLikeData. Without one, the more-collections fragment is shown at once. Both
            // paths fill R.id.frameLayout.
            it.directory?.let { directory ->
                model.getGuessYouLike(directory._id, packageName)
            } ?: run {
                showMoreCollectionsFragment()
            }
            model.queryCollection(this, it)
        }
    }

    private fun setObserver() {
        model.loadingViewData.observe(this) { loadingData ->
            if (loadingData.status == BaseViewModel2.STATUS_HIDE) {
                hideLoading()
            }
        }
        // Each view-model stream is collected in its own child coroutine
        lifecycleScope.launch {
            launch { model.downloadProgress.collect { showLoading(it) } }
            launch { model.configNoteData.collect { applyConfigNote(it) } }
            launch { model.collectStatus.collect { changeCollectStatus(it) } }
            launch { model.guessYouLikeData.collect { showGuessYouLikeFragment(it) } }
            launch { model.downloadFinished.collect { hideLoading() } }
        }
    }

    private fun applyConfigNote(data: ConfigNoteEntity) {
        // The level is written back into the material, null included.
        materialData?.level = data.level
        data.level?.let {
            // Any value outside "0" to "4" leaves the badge image unchanged, although
            // checkEnglishBook still becomes true.
            when (it) {
                "0" -> binding.levelImg.setImageResource(R.mipmap.bq_0)
                "1" -> binding.levelImg.setImageResource(R.mipmap.bq_01)
                "2" -> binding.levelImg.setImageResource(R.mipmap.bq_02)
                "3" -> binding.levelImg.setImageResource(R.mipmap.bq_03)
                "4" -> binding.levelImg.setImageResource(R.mipmap.bq_04)
            }
        }
        // For example, level "2" shows bq_02 and sets the flag true, while a null level sets it
        // false.
        checkEnglishBook = data.level != null
        binding.pictureDescTv.text = data.description
    }

    internal fun changeCollectStatus(isCollect: Boolean) {
        if (isCollect) {
            binding.collectImg.setImageResource(R.mipmap.ic_sc_sel)
        } else {
            binding.collectImg.setImageResource(R.mipmap.ic_sc_nor)
        }
    }

    internal fun showGuessYouLikeFragment(data: ChildMaterialEntity) {
        val bundle = Bundle()
        // Passing the data as fragment arguments lets the fragment get it back after the system
        // re-creates it.
        bundle.putParcelable("GUESS_YOU_LIKE_DATA_KEY", data)
        val guessYouLikeFragment = GuessYouLikeFragment()
        guessYouLikeFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is already in frameLayout, so the latest call wins.
        transaction.replace(R.id.frameLayout, guessYouLikeFragment).commit()
        transaction.show(guessYouLikeFragment)
    }

    /** Only the detail on screen answers, so one tap opens one screen of the collection's theme. */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A collection tapped under the book: open its theme. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHbEvent(event: HbEventEntity) {
        // Codes with no entry in THEMES are ignored.
        PictureReadActivity.THEMES[event.code]?.let { PictureReadActivity.start(this, it) }
    }

    private fun showMoreCollectionsFragment() {
        val moreCollectionsFragment = MoreCollectionsFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, moreCollectionsFragment).commit()
        transaction.show(moreCollectionsFragment)
    }

    internal fun showLoading(process: Int) {
        // The first progress value creates the dialog and shows it under the same tag that
        // initView looks up.
        if (tipFileDownDialog == null) {
            tipFileDownDialog = TipFileDownDialog()
            tipFileDownDialog?.show(supportFragmentManager, "TipFileDownDialog")
        }
        tipFileDownDialog?.setProgress(process)
    }

    private fun hideLoading() {
        // Does nothing when no dialog has been created.
        tipFileDownDialog?.dismiss()
    }


    companion object {

        /**
         * Key shared by start, which writes the extra, and getExtra, which reads it.
         */
        private const val CHILD_MATERIAL_DATA_KEY: String = "CHILD_MATERIAL_DATA_KEY"

        @JvmStatic
        fun start(context: Context, childMaterialData: ChildMaterialData) {
            val intent = Intent(context, PictureReadDetailActivity::class.java)
            intent.putExtra(CHILD_MATERIAL_DATA_KEY, childMaterialData)
            context.startActivity(intent)
        }
    }
}
