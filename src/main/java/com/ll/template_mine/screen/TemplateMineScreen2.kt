/*
 * Draws one clickable row for each entry of templateMineContents2: a 24 dp icon from the entry's
 * mipmap, a 12 dp gap and the entry's title. The context is read once from LocalContext and passed
 * to each entry's onClick, so the entry itself decides what to open.
 */
package com.ll.template_mine.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ll.template_mine.data.templateMineContents2

/** The titled entries of the mine column, a row each; a click opens the entry's screen. */
@Composable
fun TemplateMineScreen2(columnScope: ColumnScope) {
    val context = LocalContext.current
    templateMineContents2.forEach { entry ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { entry.onClick(context) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(entry.mipmap), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(entry.title)
        }
    }
}
