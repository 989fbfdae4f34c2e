/*
 * WebView that shows HTML fragments. setHtml filters the markup through Jsoup with a relaxed
 * safelist extended for video, wraps it in a zero-margin body, then rewrites the sizing of img and
 * video tags so media fit the view width. Every constructor reaches the four-argument one, which
 * applies the settings once in initView.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlelin.wtch.util.StrUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr,0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {

        // JavaScript is enabled for every page loaded here, including those loaded through
        // setHtml.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        getSettings().setDisplayZoomControls(false);
        setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setBlockNetworkImage(false);

        // setMixedContentMode exists from API 21; ALWAYS_ALLOW lets http resources load inside
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getSettings().setMixedContentMode(getSettings().MIXED_CONTENT_ALWAYS_ALLOW);

    }

    public void setHtml(String html){
        // Blank or null input leaves the previous page shown.
        if (StrUtils.isNotBlank(html)) {
            String newStr = "<body style='margin:0;padding:0;text-align: justify;'>"+cleanHtml(html)+"</body>";
            // With a null base URL the page loads as about:blank, so relative src and href values
            // have no site to resolve against.
            loadDataWithBaseURL(null, getNewContent(newStr),"text/html", "UTF-8", null);
        }
    }

    private String cleanHtml(String html){
        // Relaxed keeps common text and image tags. The additions keep style and class on every
        // tag, keep video and source with the listed attributes, and accept only http and https in
        // their src and poster.
        Safelist safelist = Safelist.relaxed()
                .addTags("video", "source")
                .addAttributes(":all", "style", "class")
                .addAttributes("video", "src", "poster", "controls", "width", "height")
                .addAttributes("source", "src", "type")
                .addProtocols("video", "src", "http", "https")
                .addProtocols("video", "poster", "http", "https")
                .addProtocols("source", "src", "http", "https");
        // Jsoup.clean returns only the body content, so setHtml adds its own body wrapper.
        return Jsoup.clean(html, safelist);
    }

    private String getNewContent(String htmlText){
        Document doc= Jsoup.parse(htmlText);
        Elements imgElements = doc.getElementsByTag("img");

        for (Element imgelement: imgElements) {
            // className() is empty when the attribute is absent, so the length check picks the
            // branch. Tagged images get width and height attributes; untagged ones get a style
            // attribute that replaces any inline style the filter kept.
            if (imgelement.className() != null && imgelement.className().length() > 0){
                imgelement.attr("width","100%").attr("height","auto");
            }else {
                imgelement.attr("style","max-width: 100%; height: auto;");
            }
        }

        Elements videoElements = doc.getElementsByTag("video");
        // Videos follow the same class-based rule as images.
        for (Element videoElement: videoElements) {
            if (videoElement.className() != null && videoElement.className().length() > 0){
                videoElement.attr("width","100%").attr("height","auto");
            }else {
                videoElement.attr("style","max-width: 100%; height: auto;");
            }
        }

        // Returns the whole document, including the html and head elements that Jsoup.parse adds
        // around the body.
        return doc.toString();
    }

}
