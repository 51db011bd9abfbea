package com.torsavel.module_picture_read.utils

/** Picture books load their images the way point reading does. */
typealias GlideUtils = com.torsavel.module_point_reading.utils.GlideUtils
