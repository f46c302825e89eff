/*
 * The game's side of the Java calls. ActivityPlay.onCreate writes the area fields, and AdsTest
 * derives the banner's place from them. GameTest.codes() reads BackFromJava's log lines back as
 * integers in call order, so the order of these calls is what the tests compare.
 */
package eu.evrezo.xtremsnowbike;

import android.util.Log;

//******************************************************************************************************************************************
/**
 * Stand-in for the game's native renderer, which is not in this source. It holds the game's area on
 * the screen, hands the codes from the Java side on to the game (here: the log, tag "DGRenderer") and
 * keeps the paused flag that the game's drawing reads.
 */
public class DGRenderer {
	public static int m_GameResolX, m_GameResolY, m_GameResolDx, m_GameResolDy;
	/**
	 * Package-private so that the tests can reset and read it; AdsTest expects it true while a
	 * full-screen ad is on screen.
	 */
	static boolean m_Paused = false;

	//******************************************************************************************************************************************
	public static void BackFromJava( int code ) {
		Log.i("DGRenderer", String.valueOf(code));
	}

	public static void PauseRender() {
		m_Paused = true;
	}

	public static void ResumeRender() {
		m_Paused = false;
	}
	//******************************************************************************************************************************************
}
