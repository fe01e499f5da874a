/*
 * Waits about two seconds in 100 ms sleeps, then starts A_Main and finishes the splash screen. The
 * finally block makes the switch happen even if a sleep is interrupted.
 */
package max.classic.sounds2;

import android.content.Intent;

final class SplashThread extends Thread{
    int elapsedMilliSeconds = 0;
    final A_Splash splash;
   
    SplashThread(A_Splash splashActivity){
    	this.splash = splashActivity;
    }


    @Override
    public void run(){
      try {
        super.run();
        // Twenty sleeps of 100 ms bring elapsedMilliSeconds to 2000 and end the loop.
        while(elapsedMilliSeconds < 2000){
          sleep(100);
          elapsedMilliSeconds = elapsedMilliSeconds + 100;
        }
      } catch (Exception e) {
        System.out.println("EXc="+e);
      }finally{
        splash.startActivity(new Intent(splash,A_Main.class));

         splash.finish();
      }
    }
  }
