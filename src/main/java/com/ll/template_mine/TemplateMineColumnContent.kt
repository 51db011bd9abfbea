/*
 * Callable object that renders TemplateMineScreen2 inside the caller's ColumnScope, so callers
 * write TemplateMineColumnContent(scope).
 */
package com.ll.template_mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ll.template_mine.screen.TemplateMineScreen2

object TemplateMineColumnContent {
    @Composable
    operator fun invoke(columnScope:ColumnScope){
        TemplateMineScreen2(columnScope)
    }
}
