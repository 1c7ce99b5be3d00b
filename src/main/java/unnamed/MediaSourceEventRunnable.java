/*
 * Holds a dispatcher, a listener, an event argument and load data so that one listener
 * notification can be posted and run later. run passes all four to a single static EventDispatcher
 * method chosen by eventType.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaSourceEventRunnable implements Runnable {
	   public final int eventType;
	   public final MediaSourceEventListener.EventDispatcher dispatcher;
	   public final MediaSourceEventListener listener;
	   public final Object eventArg;
	   public final MediaLoadData mediaLoadData;

   public MediaSourceEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, Object eventArg, MediaLoadData mediaLoadData, int eventType) {
      this.eventType = eventType;
      this.dispatcher = dispatcher;
      this.listener = listener;
      this.eventArg = eventArg;
      this.mediaLoadData = mediaLoadData;
   }

   @Override
   public final void run() {
      // Types 0 to 2 cast eventArg to LoadEventInfo, and any other value casts it to
      // MediaPeriodId. The creator must pair each type with a matching argument, or run throws
      // ClassCastException.
      switch(this.eventType) {
      case 0:
         MediaSourceEventListener.EventDispatcher.O00oO0(
            this.dispatcher, this.listener, (LoadEventInfo)this.eventArg, this.mediaLoadData);
         break;
      case 1:
         MediaSourceEventListener.EventDispatcher.o00O0o(
            this.dispatcher, this.listener, (LoadEventInfo)this.eventArg, this.mediaLoadData);
         break;
      case 2:
         MediaSourceEventListener.EventDispatcher.O0oO0o(
            this.dispatcher, this.listener, (LoadEventInfo)this.eventArg, this.mediaLoadData);
         break;
      default:
         MediaSourceEventListener.EventDispatcher.o0O0o0(
            this.dispatcher, this.listener, (MediaSource.MediaPeriodId)this.eventArg, this.mediaLoadData);
      }

   }
}
