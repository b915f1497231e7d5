package com.dalroza.marketing;

public class NotificationData {

	public int notiId;
	public boolean showNotificationAlways;
	public String packageToDownload;
	public String adPreview;
	public String adTittle;
	public String adBody;
	public String urlToRedirect;
	public boolean openGame;
	public boolean vibrate;
	public boolean openOnClose;
	public boolean useAppIcon;
	public boolean sound;
	public boolean active;
}
