package fi.harism.curl;

/** Stand-in for the OpenGL page-curl view: draws no curl, so pages turn at once. */
public class CurlView extends android.view.View {
   public CurlView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
