/*
 * Fixes the setup order for activities built on a view binding and a view model, so subclasses
 * only supply the three abstract members.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * A screen with its view binding and view model: onCreate makes the binding, shows it, makes the
 * model, then calls initView.
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : AppCompatActivity() {

    /**
     * Both fields are lateinit, so reading either one before onCreate has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: VM
    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        // The model is made after setContentView, so createViewModel can already use binding.
        model = createViewModel()
        initView()
    }
}
