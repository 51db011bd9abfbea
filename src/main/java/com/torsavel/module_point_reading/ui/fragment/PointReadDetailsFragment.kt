/*
 * Shows one page's picture with its tappable areas on a PointReadImageView and passes area taps on
 * to the host's listener. The page's PointReadEntity arrives in the arguments that newInstance
 * sets and is parsed into areas in onViewCreated. Between onResume and onPause the page collects
 * the activity-wide currentPos flow. This way only the resumed page highlights the area reached
 * and asks the shared view model to play its audio.
 */
package com.torsavel.module_point_reading.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torsavel.module_point_reading.custom.PointReadImageView
import com.torsavel.module_point_reading.databinding.FragmentPointReadDetailsLayoutBinding
import com.torsavel.module_point_reading.entity.AreaEntity
import com.torsavel.module_point_reading.entity.AreaEntityItem
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.model.MediaPlayerViewModel
import com.torsavel.module_point_reading.utils.GlideUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One page of a book: its picture with the areas that can be tapped. While it is the page shown,
 * it plays the area that continuous reading has reached.
 */
class PointReadDetailsFragment : Fragment() {

    interface IClickListener {
        fun onClick(data: AreaEntityItem)
    }

    private var binding: FragmentPointReadDetailsLayoutBinding? = null
    private var listener: IClickListener? = null
    /**
     * Kept because the host may set it before the view exists; onViewCreated applies the stored
     * value.
     */
    private var answerDownEvent = true
    private var areas = AreaEntity()
    private var readJob: Job? = null
    /**
     * Scoped to the activity, so every page shares one player state and one currentPos.
     */
    private val mediaPlayerViewModel: MediaPlayerViewModel by activityViewModels()

    fun setListener(listener: IClickListener?) {
        this.listener = listener
    }

    fun setAnswerDownEvent(answer: Boolean) {
        answerDownEvent = answer
        binding?.imgPage?.setAnswerDownEvent(answer)
    }

    fun resetPos() {
        binding?.imgPage?.resetPos()
    }

    fun notifyConfig() {
        binding?.imgPage?.notifyConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attach is false because the fragment manager adds the view to container itself.
        return FragmentPointReadDetailsLayoutBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an entity the page stays blank, with no areas and no picture loaded.
        @Suppress("DEPRECATION")
        val entity = requireArguments().getParcelable<PointReadEntity>(ENTITY) ?: return
        areas = entity.toAreaEntity() ?: AreaEntity()
        binding?.imgPage?.run {
            setAreaData(areas)
            setAnswerDownEvent(answerDownEvent)
            setIClickListener(object : PointReadImageView.IClickListener {
                override fun click(data: AreaEntityItem) {
                    listener?.onClick(data)
                }
            })
            GlideUtils.loadImage(context, entity.picUrl, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Started in onResume and cancelled in onPause, so pages that are kept alive but not shown
        // ignore currentPos; the view lifecycle scope also ends it when the view is destroyed.
        readJob = viewLifecycleOwner.lifecycleScope.launch {
            mediaPlayerViewModel.currentPos.collect { pos ->
                if (pos in areas.indices) {
                    binding?.imgPage?.notifyPosDraw(pos)
                    mediaPlayerViewModel.startPlayer(areas[pos].audio_url)
                }
            }
        }
    }

    override fun onPause() {
        readJob?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        // The fragment holds no views once they are destroyed; the setters above then do nothing
        // through their null-safe calls.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ENTITY = "POINT_READ_ENTITY"

        fun newInstance(entity: PointReadEntity) = PointReadDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(ENTITY, entity) }
        }
    }
}
