package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.tech.bazaar.agent.R

/**
 * One font at its default weight, so it is used whatever fontWeight a style sets.
 */
val poppins = FontFamily(Font(R.font.poppins))
