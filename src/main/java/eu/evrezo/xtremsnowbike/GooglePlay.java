/*
 * Wraps Google Play Games sign-in, achievements and leaderboards in static calls bound to the one
 * activity passed to Init, so Init has to run before any other call. Init tries a silent sign-in
 * and reports -251 to DGRenderer.BackFromJava when signed in. If that fails, it either launches
 * the interactive sign-in screen or reports -252, as m_UseConnectUI decides. Every other public
 * call first checks isSignedIn. Unlocks, increments and score submissions are dropped when signed
 * out, while the two screen-opening calls start sign-in with the interactive screen allowed
 * instead.
 */
package eu.evrezo.xtremsnowbike;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

//******************************************************************************************************************************************
public class GooglePlay {
	private static ActivityPlay m_MainActivity = null;
	/**
	 * Only replaced in Init when the player is not yet signed in; the silent sign-in callback
	 * reads it later.
	 */
	private static boolean m_UseConnectUI = true; 

	//******************************************************************************************************************************************
	public static void CompleteAchievement( final String id ) {
		if (isSignedIn()) {
			Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).unlock(id);
		}
	}
	//******************************************************************************************************************************************
	public static void IncrementAchievement( final String id, final int step ) {
		if (isSignedIn()) {
			Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).increment( id, step );
		}
	}
	//******************************************************************************************************************************************
	public static void Init( final ActivityPlay main_activity, final boolean use_connect_ui ) {
		m_MainActivity = main_activity;
		if (m_MainActivity != null) {
			if (!isSignedIn()) {
				m_UseConnectUI = use_connect_ui; 
				signInSilently();
			}else{
				DGRenderer.BackFromJava(-251);
			}
		}
	}
	//******************************************************************************************************************************************
	public static void LeaderboardShow( final String id ) {
		if (isSignedIn()) {
			Games.getLeaderboardsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).getLeaderboardIntent(id).addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
				public void onSuccess(Intent intent) {
					try {
						// Request codes 9001 to 9003 tell apart the sign-in, leaderboard and
						// achievements screens launched from this class; launch errors are
						// ignored.
						m_MainActivity.startActivityForResult(intent, 9002); 
					} catch (Throwable y) {}
				}
			});

		} else {
			// Signed out: sign-in starts with the interactive screen allowed, but this call does
			// not open the leaderboard afterwards.
			Init( m_MainActivity, true );
		}
	}
	//******************************************************************************************************************************************
	public static void LeaderboardSubmitScore( final String id, final int score ) {
		if ( isSignedIn() ) {
			Games.getLeaderboardsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).submitScore(id, score);
		}
	}
	//******************************************************************************************************************************************
	private static boolean isSignedIn() {
		// Signed in means the SDK still holds a last signed-in account; every game call reuses
		// that account.
		return GoogleSignIn.getLastSignedInAccount(m_MainActivity) != null;
	}
	//******************************************************************************************************************************************
	public static void showAchievements() {
		if (isSignedIn()) {
			Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity))
			.getAchievementsIntent()
			.addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
				public void onSuccess(Intent intent) {
					try {
						m_MainActivity.startActivityForResult(intent, 9003);
					} catch (Throwable y) {}
				}
			});
		} else {
			Init( m_MainActivity, true );
		}
	}
	//******************************************************************************************************************************************
	private static void signInSilently() {
		// Passing the activity to addOnCompleteListener ties the callback to that activity's
		// lifecycle.
		GoogleSignIn.getClient(
		m_MainActivity,
		GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
		.addOnCompleteListener(
		m_MainActivity,
		new OnCompleteListener<GoogleSignInAccount>() {
			@Override
			public void onComplete(Task<GoogleSignInAccount> task) {
				if (task.isSuccessful()) {
					DGRenderer.BackFromJava(-251);
				}else if( m_UseConnectUI ){
					startSignInIntent();
				}else{
					DGRenderer.BackFromJava(-252);
				}
			}
		});
	}
	//******************************************************************************************************************************************
	private static void startSignInIntent() {
		Intent intent = GoogleSignIn.getClient(m_MainActivity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();
		// The sign-in result comes back through the activity's onActivityResult with code 9001.
		m_MainActivity.startActivityForResult(intent, 9001);
	}
	//******************************************************************************************************************************************
}
