package unnamed;

public final class DefaultDecorator extends DrawableController {
   /**
    * Shared instance built with mode 1.
    */
   public static final DefaultDecorator DEFAULT = new DefaultDecorator(1);

   public DefaultDecorator(int mode) {
      super(mode);
   }
}
