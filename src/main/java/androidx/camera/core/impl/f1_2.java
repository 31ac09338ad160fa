package androidx.camera.core.impl;

public abstract class f1_2 {
   /**
    * Returns the image format of the use case.
    */
   public abstract b_2 b();

   /**
    * Returns the Use case type.
    */
   public abstract a_2 a();

   public enum b_2 {
      PRIV,
      YUV,
      JPEG,
      RAW
   }

   /**
    * getId() returns the explicit id, not ordinal(). Both run 0 to 4 in declaration order.
    */
   public enum a_2 {
      ANALYSIS(0),
      PREVIEW(1),
      RECORD(2),
      MAXIMUM(3),
      NOT_SUPPORT(4);

      final int mId;

      a_2(int id) {
         this.mId = id;
      }

      public int getId() {
         return this.mId;
      }
   }
}
