/*
 * Turns the first worksheet of an xlsx file into row maps keyed by chosen header names, without a
 * spreadsheet library. It reads the shared strings table, then walks the sheet's rows. It finds
 * the header row, maps each header to its column letter, and picks each later row's cells by those
 * letters.
 */
package com.torsavel.module_picture_read.utils

import java.io.File
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

/** Reads the first sheet of an .xlsx (a zip of XML parts). */
object ExcelUtils {

    /**
     * One map per row below the header row, keyed by the given headers; the header row is the
     * first row holding one of them, and a cell that is empty or missing reads "".
     */
    fun readExcel(file: File, headers: Array<String>): List<Map<String, String>> {
        ZipFile(file).use { zip ->
            val shared = zip.getEntry("xl/sharedStrings.xml")?.let { entry ->
                zip.getInputStream(entry).use { parse(it) }.getElementsByTagName("si").let { items ->
                    (0 until items.length).map { textOf(items.item(it) as Element) }
                }
            } ?: emptyList()
            // A file without sheet1.xml gives an empty list. Without shared strings, string cells
            // read "".
            val sheetEntry = zip.getEntry("xl/worksheets/sheet1.xml") ?: return emptyList()
            val rows = zip.getInputStream(sheetEntry).use { parse(it) }.getElementsByTagName("row")
            var columns: Map<String, String>? = null
            val result = mutableListOf<Map<String, String>>()
            for (r in 0 until rows.length) {
                val cells = (rows.item(r) as Element).getElementsByTagName("c")
                val values = (0 until cells.length).associate { index ->
                    val cell = cells.item(index) as Element
                    // The column is the letters of the cell reference; for example, B12 gives B.
                    cell.getAttribute("r").takeWhile { it.isLetter() } to cellValue(cell, shared)
                }
                if (columns == null) {
                    if (values.values.any { it in headers }) {
                        // Example: a header row A=Name, B=Age gives Name→A and Age→B. If two
                        // columns hold the same header, the later one wins.
                        columns = values.filterValues { it in headers }.entries.associate { it.value to it.key }
                    }
                    continue
                }
                // Rows whose cells are all empty, or that have no cells, are skipped.
                if (values.values.all { it.isEmpty() }) continue
                // Headers not found in the header row read "" in every map.
                result.add(headers.associateWith { header -> columns[header]?.let { values[it] } ?: "" })
            }
            return result
        }
    }

    private fun parse(input: java.io.InputStream) =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input)

    private fun cellValue(cell: Element, shared: List<String>): String {
        // A shared string cell holds an index into the table; a missing or bad index reads "".
        return when (cell.getAttribute("t")) {
            "s" -> shared.getOrElse(childText(cell, "v").trim().toIntOrNull() ?: -1) { "" }
            "inlineStr" -> textOf(cell)
            else -> childText(cell, "v")
        }.trim()
    }

    private fun childText(element: Element, tag: String): String {
        return element.getElementsByTagName(tag).item(0)?.textContent ?: ""
    }

    /** The text of every t element inside, so rich-text runs join up. */
    private fun textOf(element: Element): String {
        val texts = element.getElementsByTagName("t")
        return (0 until texts.length).map { texts.item(it) }
            .filter { it.nodeType == Node.ELEMENT_NODE }
            .joinToString("") { it.textContent }
    }
}
