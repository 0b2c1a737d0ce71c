/*
 * Keeps a catalogue of the device's launchable apps in a shared static list and offers helpers
 * that act on that catalogue and on the system. GetAllApplications rebuilds the list by asking the
 * PackageManager for installed apps and handing each launchable one to addInArrayList.
 * addInArrayList also fills the static *_PACKAGE fields when an app's label matches a known name.
 * asendingOrder sorts that same list in place, StoreApps and RetriveApps round-trip any list
 * through SharedPreferences as Gson JSON, and the other helpers open system screens, load an
 * interstitial ad, toast contact phone numbers or map app names to mipmap icon ids.
 */
package com.selletec.utiles;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obriria.mainactivities.AppInfo;
import com.obriria.obriria.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Most state is static, so every instance and every caller reads and writes the same app list and
 * package fields. The instance methods take their own Context argument rather than using the
 * stored one.
 */
public class Utilities {
    /**
     * These package fields stay null until a scan in addInArrayList meets an app whose lowercased
     * label matches a case there. The scan assigns them once per matching app, so when two apps
     * share a matching label the one scanned later wins. A rescan never clears them, so a field
     * can still name a package from an earlier scan.
     */
    public static String PHONE_PACKAGE;
    public static String CONTACTS_PACKAGE;
    public static String CAMERA_PACKAGE;
    public static String GOOGLE_PLUS;
    public static String YOUTUBE_PACKAGE;
    public static String MESSAGES_PACKAGE;
    public static String PHOTO_PACKAGE;
    public static String MAPS_PACKAGE;
    public static String GMAIL_PACKAGE;
    public static String GOOGLE_DRIVE;
    public static String BROWSER_PACKAGE;
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    /**
     * Shared list of every app found by the last GetAllApplications call. It is null until that
     * first call, so asendingOrder called before it throws a NullPointerException. Each rescan
     * puts a new list object here instead of clearing the old one.
     */
    public static ArrayList<AppInfo> apps;

    /**
     * Each entry joins a package name, the letters SOH and a run of digits with no separator, for
     * example "com.example.appSOH123". The bare package name is the part before the SOH marker, so
     * these strings do not equal a real package name as they stand.
     */
    public static String[] packages = {
            "com.facebook.katanaSOH330456",
            "com.whatsappSOH271359",
            "com.android.chromeSOH220594",
            "com.android.contactsSOH106203",
            "com.instagram.androidSOH84827",
            "com.android.mmsSOH84553",
            "com.google.android.gmSOH83918",
            "com.android.vendingSOH80420",
            "com.google.android.talkSOH77464",
            "com.twitter.androidSOH60780",
            "com.android.settingsSOH54712",
            "com.google.android.youtubeSOH46347",
            "com.google.android.dialerSOH37392",
            "com.snapchat.androidSOH34861",
            "com.android.dialerSOH34507",
            "com.facebook.orcaSOH32015",
            "com.android.emailSOH31126",
            "com.sec.android.gallery3dSOH30755",
            "com.bbmSOH27428",
            "com.supercell.clashofclansSOH26937",
            "com.google.android.apps.mapsSOH26138",
            "com.sec.android.app.sbrowserSOH25362",
            "com.google.android.musicSOH24966",
            "com.sec.android.app.cameraSOH24641",
            "com.google.android.googlequicksearchboxSOH23809",
            "com.google.android.apps.plusSOH21708",
            "com.android.browserSOH20887",
            "com.chrome.betaSOH19355",
            "com.spotify.musicSOH19347",
            "jp.naver.line.androidSOH18975",
            "com.tencent.mmSOH18546",
            "com.viber.voipSOH17942",
            "com.htc.contactsSOH17512",
            "com.google.android.GoogleCameraSOH17360",
            "org.mozilla.firefoxSOH16849",
            "com.sonyericsson.android.socialphonebookSOH16228",
            "flipboard.appSOH15932",
            "com.devhd.feedlySOH14857",
            "com.katecca.screenofflockSOH14158",
            "com.motorola.MotGallery2SOH12984",
            "com.google.android.gallery3dSOH12036",
            "com.tinderSOH11256",
            "com.nianticproject.ingressSOH10338",
            "com.opera.mini.androidSOH10334",
            "com.htc.sense.mmsSOH10248",
            "com.android.calendarSOH10188",
            "com.sec.android.app.clockpackageSOH10144",
            "com.google.android.emailSOH9747",
            "com.android.gallery3dSOH9489",
            "com.google.android.keepSOH9362",
            "com.android.calculator2SOH9110",
            "com.sec.android.app.musicSOH9030",
            "com.skype.raiderSOH8859",
            "com.estrongs.android.popSOH8511",
            "com.king.candycrushsagaSOH8216",
            "com.andrewshu.android.redditSOH7990",
            "com.sonyericsson.conversationsSOH7895",
            "mobi.mgeek.TunnyBrowserSOH7756",
            "com.htc.android.mailSOH7741",
            "com.textraSOH7414",
            "kik.androidSOH6937",
            "com.opera.browserSOH6791",
            "com.sec.android.app.popupcalculatorSOH6746",
            "com.sonyericsson.albumSOH6611",
            "com.htc.albumSOH6604",
            "com.google.android.apps.magazinesSOH6420",
            "com.hellotext.helloSOH6398",
            "com.google.android.calendarSOH6370",
            "com.supercell.boombeachSOH5859",
            "com.ninegag.android.appSOH5833",
            "com.sec.android.app.myfilesSOH5710",
            "com.outlook.Z7SOH5411",
            "com.vkontakte.androidSOH5316",
            "com.cleanmaster.mguardSOH5284",
            "com.netflix.mediaclientSOH5239",
            "com.UCMobile.intlSOH4999",
            "com.htc.cameraSOH4967",
            "com.ebay.mobileSOH4947",
            "com.sonyericsson.musicSOH4918",
            "com.oasisfeng.greenifySOH4910",
            "com.klinker.android.twitterSOH4888",
            "com.mxtech.videoplayer.adSOH4884",
            "com.mobile.ignSOH4855",
            "com.wazeSOH4839",
            "com.jb.gosmsSOH4633",
            "org.telegram.messengerSOH4584",
            "com.ksmobile.cbSOH4536",
            "com.motorola.cameraSOH4533",
            "com.tumblrSOH4473",
            "com.okcupid.okcupidSOH4461",
            "com.alensw.PicFolderSOH4417",
            "it.mvilla.android.fenixSOH4380",
            "com.sonyericsson.android.cameraSOH4376",
            "com.android.providers.downloads.uiSOH4299",
            "com.htc.sense.browserSOH4208",
            "com.levelup.touiteurSOH4165",
            "com.grindrapp.androidSOH4152",
            "com.google.android.apps.docsSOH4069",
            "com.klinker.android.evolve_smsSOH4049",
            "com.maxmpz.audioplayerSOH3956",
            "com.yahoo.mobile.client.android.mailSOH3935",
            "au.com.shiftyjelly.pocketcastsSOH3856",
            "com.foursquare.robinSOH3848",
            "com.amazon.mShop.androidSOH3821",
            "com.google.android.deskclockSOH3792",
            "com.cloudmagic.mailSOH3781",
            "com.modoohut.dialerSOH3744",
            "com.evernoteSOH3744",
            "com.zing.zaloSOH3721",
            "ch.bitspin.timelySOH3581",
            "com.amazon.veneziaSOH3463",
            "com.android.htccontactsSOH3418",
            "com.onelouder.baconreaderSOH3360",
            "com.google.android.apps.genie.geniewidgetSOH3271",
            "com.google.android.apps.translateSOH3182",
            "com.dropbox.androidSOH3170",
            "com.mailboxappSOH3160",
            "com.yahoo.mobile.client.android.fantasyfootballSOH3104",
            "com.fsck.k9SOH2952",
            "com.linkedin.androidSOH2899",
            "com.amazon.kindleSOH2858",
            "com.pathSOH2818",
            "com.aol.mobile.engadgetSOH2790",
            "tv.twitch.android.viewerSOH2625",
            "com.flipkart.androidSOH2593",
            "com.contapps.androidSOH2540",
            "org.zwanoo.android.speedtestSOH2531",
            "com.lge.cameraSOH2527",
            "com.kakao.talkSOH2477",
            "com.soundcloud.androidSOH2476",
            "org.mozilla.firefox_betaSOH2471",
            "com.pandora.androidSOH2468",
            "com.htc.musicSOH2467",
            "com.andrewshu.android.redditdonationSOH2454",
            "com.groupme.androidSOH2451",
            "bbc.mobile.news.ukSOH2446",
            "com.bsb.hikeSOH2404",
            "com.espn.fantasy.lm.footballSOH2353",
            "com.quoord.tapatalkpro.activitySOH2320",
            "com.espn.score_centerSOH2295",
            "com.uc.browser.enSOH2288",
            "com.kiloo.subwaysurfSOH2273",
            "com.samsung.everglades.videoSOH2268",
            "com.lge.emailSOH2228",
            "com.estoty.game2048SOH2180",
            "com.surpax.ledflashlight.panelSOH2149",
            "com.tencent.mobileqqSOH2148",
            "com.tinyco.familyguySOH2147",
            "com.here.app.mapsSOH2140",
            "com.mobilesrepublic.appygeekSOH2038",
            "com.androidcentral.appSOH2033",
            "com.google.android.apps.authenticator2SOH2030",
            "com.devuni.flashlightSOH2025",
            "mobi.beyondpodSOH2013",
            "com.mobage.ww.a953.Fuzion_AndroidSOH1980",
            "com.yahoo.mobile.client.android.weatherSOH1965",
            "nl.sanomamedia.android.nuSOH1929",
            "com.htc.android.worldclockSOH1917",
            "com.sonyericsson.organizerSOH1904",
            "deezer.android.appSOH1897",
            "com.imdb.mobileSOH1895",
            "com.shazam.androidSOH1836",
            "com.google.android.launcherSOH1804",
            "tunein.playerSOH1731",
            "com.good.android.gfeSOH1709",
            "com.sina.weiboSOH1701",
            "nl.nos.appSOH1700",
            "org.videolan.vlc.betav7neonSOH1696",
            "com.ready.androidSOH1685",
            "com.scee.psxandroidSOH1672",
            "com.laurencedawson.reddit_syncSOH1669",
            "com.android.deskclockSOH1663",
            "com.drippler.android.updatesSOH1659",
            "com.verizon.messaging.vzmsgsSOH1630",
            "com.musixmatch.android.lyrifySOH1621",
            "com.google.android.apps.googlevoiceSOH1619",
            "com.thechiveSOH1589",
            "com.tdo.showboxSOH1585",
            "org.kman.AquaMailSOH1581",
            "devian.tubemate.homeSOH1577",
            "com.ampparit.androidSOH1575",
            "com.supercell.haydaySOH1567",
            "com.com2us.smon.normal.freefull.google.kr.android.commonSOH1539",
            "com.pinterestSOH1525",
            "de.robv.android.xposed.installerSOH1503",
            "jp.gungho.padSOH1497",
            "am.sunrise.android.calendarSOH1496",
            "com.alphonso.pulseSOH1490",
            "com.digiplex.gameSOH1485",
            "cn.ibuka.manga.uiSOH1477",
            "com.imgur.mobileSOH1434",
            "com.july.cricinfoSOH1395",
            "com.mobisystems.filemanSOH1386",
            "com.htc.calendarSOH1376",
            "com.mobilesrepublic.appySOH1369",
            "com.microsoft.skydriveSOH1361",
            "com.google.android.apps.booksSOH1339",
            "com.wolandsoft.wtnSOH1338",
            "com.badoo.mobileSOH1326",
            "com.bungieinc.bungiemobileSOH1324",
            "com.quoord.tapatalkHDSOH1318",
            "com.infonow.bofaSOH1315",
            "com.toi.reader.activitiesSOH1312",
            "net.zedge.androidSOH1309",
            "bbc.mobile.news.wwSOH1305",
            "com.lotus.sync.travelerSOH1290",
            "com.htc.calculatorSOH1286",
            "com.adobe.readerSOH1281",
            "com.pof.androidSOH1275",
            "com.jv.falcon.proSOH1269",
            "com.nfl.fantasy.core.androidSOH1265",
            "com.SlackSOH1265",
            "com.zynga.wordsSOH1265",
            "com.android.cameraSOH1262",
            "com.gameloft.android.ANMP.GloftA8HMSOH1259",
            "com.teslacoilsw.launcherSOH1253",
            "com.handmark.tweetcaster.premiumSOH1251",
            "ru.mail.games.android.JungleHeatSOH1241",
            "com.appspot.scruffappSOH1232",
            "com.myfitnesspal.androidSOH1224",
            "com.eurosportSOH1214",
            "uk.amazon.mShop.androidSOH1198",
            "com.mxtech.videoplayer.proSOH1193",
            "com.ea.game.simpsons4_rowSOH1179",
            "com.sonelli.juicesshSOH1162",
            "com.lge.clockSOH1160",
            "com.untappdllc.appSOH1153",
            "com.ludia.dragonsSOH1152",
            "org.wikipediaSOH1135",
            "com.htc.flashlightSOH1123",
            "com.bleacherreport.android.teamstreamSOH1120",
            "com.cricbuzz.androidSOH1114",
            "com.vonage.MobileExtensionSOH1102",
            "com.google.android.apps.inboxSOH1090",
            "com.facebook.pages.appSOH1081",
            "com.handcent.nextsmsSOH1080",
            "com.deeptrouble.yaarredditSOH1078",
            "com.linecorp.LGGRTHNSOH1076",
            "com.ilotustek.lock.screen.screenlockSOH1074",
            "com.google.android.apps.chromecast.appSOH1072",
            "com.kongregate.mobile.lionhearttactics.googleSOH1044",
            "com.midasplayer.apps.bubblewitchsaga2SOH1034",
            "com.taptu.streamsSOH1032",
            "com.king.farmheroessagaSOH1025",
            "com.ideashower.readitlater.proSOH1019",
            "sg.gumi.bravefrontierSOH1015",
            "com.noinnion.android.greader.readerproSOH1009",
            "com.doubleTwist.androidPlayerSOH1004",
            "net.metaquotes.metatrader4SOH989",
            "com.chase.sig.androidSOH983",
            "org.detikcom.rssSOH972",
            "net.weedtime.screenoffSOH970",
            "com.nextmediaSOH968",
            "com.ijinshan.kbatterydoctor_enSOH967",
            "com.laurencedawson.reddit_sync.proSOH967",
            "com.anydoSOH964",
            "com.sec.android.app.shealthSOH960",
            "com.sec.android.app.samsungappsSOH957",
            "com.gameloft.android.ANMP.GloftSIHMSOH956",
            "com.p1.chompsmsSOH956",
            "com.starbucks.mobilecardSOH950",
            "com.keramidas.TitaniumBackupSOH948",
            "com.urbandroid.sleepSOH945",
            "com.google.android.gmsSOH933",
            "fi.hs.androidSOH924",
            "de.spiegel.android.app.sponSOH922",
            "com.dotsandlines.carbonSOH918",
            "com.socialnmobile.dictapps.notepad.color.noteSOH917",
            "mobi.ifunnySOH916",
            "radiotime.playerSOH915",
            "com.lastpass.lpandroidSOH911",
            "com.truecallerSOH910",
            "com.microsoft.office.onenoteSOH907",
            "com.ing.mobileSOH904",
            "com.vkontakte.litevkegSOH900",
            "com.teamviewer.teamviewer.market.mobileSOH892",
            "com.metago.astroSOH891",
            "cm.aptoide.ptSOH889",
            "com.ninja.sms.promoSOH882",
            "com.trtf.blueSOH882",
            "com.asus.contactsSOH879",
            "es.socialpoint.MonsterLegendsSOH866",
            "com.utorrent.clientSOH860",
            "com.snoggdoggler.android.applications.doggcatcher.v1_0SOH860",
            "com.fatsecret.androidSOH860",
            "com.mediatek.filemanagerSOH859",
            "com.fitbit.FitbitMobileSOH854",
            "com.google.android.apps.financeSOH841",
            "com.lge.musicSOH835",
            "jp.konami.pesmSOH832",
            "com.ea.game.pvz2_rowSOH826",
            "com.nooslab.sheepfarm4kakaoSOH823",
            "com.nitrodesk.droid20.nitroidSOH820",
            "com.opera.browser.betaSOH818",
            "com.hbwares.wordfeud.freeSOH816",
            "com.android.musicSOH806",
            "com.audible.applicationSOH803",
            "com.my.mailSOH799",
            "com.sirma.mobile.bible.androidSOH799",
            "com.ubercabSOH797",
            "wq.lockscreenSOH796",
            "com.accuweather.androidSOH791",
            "jp.r246.twiccaSOH791",
            "com.weather.WeatherSOH786",
            "com.huffingtonpost.androidSOH782",
            "com.stealthstudios.vannedSOH778",
            "com.google.android.apps.giantSOH777",
            "com.mojang.minecraftpeSOH776",
            "com.miui.playerSOH775",
            "com.glidetalk.glideappSOH773",
            "com.owlogue.mandrakegirls2SOH771",
            "fi.yle.uutisvahtiSOH771",
            "com.amazon.mp3SOH770",
            "com.beatsmusic.android.clientSOH769",
            "com.thecarousell.CarousellSOH765",
            "com.dotgears.swingSOH763",
            "com.twentyfivesquares.pressSOH762",
            "com.madhead.tos.zh.exSOH760",
            "com.syntomo.emailSOH759",
            "com.tul.aviateSOH758",
            "com.gotv.nflgamecenter.us.liteSOH756",
            "com.sec.android.widgetapp.diotek.smemoSOH746",
            "vStudio.Android.Camera360SOH743",
            "org.leetzone.android.yatsewidgetfreeSOH743",
            "com.anydo.calSOH742",
            "tv.marinelli.android.TurnOffSOH741",
            "com.verge.androidSOH741",
            "com.handlerexploit.tweedleSOH737",
            "sh.whisperSOH736",
            "com.dsemu.drasticSOH735",
            "com.gumieurope.bravefrontierSOH728",
            "org.mozilla.fennecSOH727",
            "com.lenovo.scgSOH727",
            "com.linecorp.LGRGSSOH723",
            "com.mobilefootie.wc2010SOH722",
            "com.askfmSOH721",
            "com.perm.kate.proSOH706",
            "com.dailymail.onlineSOH703",
            "com.android.camera2SOH702",
            "com.ogqcorp.bghSOH693",
            "com.ogwhatsappSOH693",
            "com.grouponSOH692",
            "net.nurik.roman.muzeiSOH687",
            "com.microsoft.exchange.mowaSOH686",
            "com.bamnetworks.mobile.android.gameday.atbatSOH685",
            "com.nitrodesk.honey.nitroidSOH681",
            "com.dwdesign.tweetingsSOH676",
            "com.autosport.appSOH675",
            "com.miui.gallerySOH674",
            "com.plexapp.androidSOH673",
            "com.google.android.apps.walletnfcrelSOH673",
            "com.maildroid.proSOH668",
            "net.daum.android.solmailSOH668",
            "com.imangi.templerun2SOH666",
            "pl.mobileexperts.securemailSOH664",
            "com.joshua.jpttSOH664",
            "org.softeg.slartus.forpdaplusSOH662",
            "com.sds.android.ttpodSOH658",
            "com.rhmsoft.fmSOH657",
            "com.sand.airdroidSOH655",
            "com.etermax.preguntados.liteSOH655",
            "com.barclays.android.barclaysmobilebankingSOH654",
            "com.nubelacorp.javelinSOH652",
            "com.danvelazco.fbwrapperSOH650",
            "com.coinbase.androidSOH650",
            "nl.rabomobielSOH647",
            "ly.secret.androidSOH645",
            "com.yelp.androidSOH644",
            "com.bambuna.podcastaddictSOH642",
            "livio.pack.lang.en_USSOH641",
            "com.usaa.mobile.android.usaaSOH639",
            "com.joelapenna.foursquaredSOH638",
            "com.miniclip.eightballpoolSOH638",
            "com.opera.browser.classicSOH637",
            "com.vsco.camSOH635",
            "com.bt.bmsSOH629",
            "com.yik.yakSOH627",
            "com.wunderkinder.wunderlistandroidSOH626",
            "jp.j_o_e.PigFarmCntSOH621",
            "com.speedsoftware.rootexplorerSOH621",
            "com.jawbone.upSOH618",
            "com.ninefolders.hd3SOH616",
            "com.sonyericsson.updatecenterSOH613",
            "com.thinkleft.eightyeightsms.mmsSOH613",
            "free.reddit.newsSOH610",
            "net.dinglisch.android.taskermSOH606",
            "com.google.android.play.gamesSOH605",
            "com.itunestoppodcastplayer.appSOH600",
            "ak.alizandro.smartaudiobookplayerSOH600",
            "com.yahoo.mobile.client.android.atomSOH599",
            "com.android.stkSOH598",
            "com.nerdyoctopus.gamedotsSOH596",
            "com.farproc.wifi.analyzerSOH594",
            "com.rovio.goldSOH594",
            "com.phonegap.tagesanzeigerSOH593",
            "com.tence01.mmSOH592",
            "com.ziteSOH592",
            "com.noinnion.android.greader.readerSOH589",
            "com.tbig.playerproSOH588",
            "com.wpcentral.appSOH586",
            "com.mintSOH580",
            "com.microsoft.xboxone.smartglassSOH580",
            "com.getpebble.androidSOH579",
            "co.vine.androidSOH578",
            "com.manuelmaly.hnSOH578",
            "com.fingersoft.hillclimbSOH575",
            "com.sgiggle.productionSOH572",
            "com.google.chromeremotedesktopSOH571",
            "com.sonyericsson.videoSOH571",
            "com.mediatek.FMRadioSOH571",
            "com.ea.games.r3_rowSOH569",
            "com.umonistudio.tileSOH569",
            "com.samsung.android.snoteSOH568",
            "com.intsig.camscannerSOH567",
            "com.dotgears.flappybirdSOH567",
            "com.jiubang.browserSOH566",
            "com.gabrielecirulli.app2048SOH565",
            "com.boxer.emailSOH564",
            "org.woltage.irssiconnectbotSOH562",
            "finarea.ActionVoipSOH561",
            "de.hafas.android.dbSOH560",
            "com.plexapp.plexSOH559",
            "com.livescoreSOH556",
            "com.dexetra.dialerSOH555",
            "net.lovoo.androidSOH554",
            "tv.peel.smartremoteSOH554",
            "com.motorola.contextual.smartrules2SOH553",
            "com.lonelycatgames.XploreSOH553",
            "com.gameloft.android.ANMP.GloftDMHMSOH550",
            "mikado.bizcalproSOH548",
            "com.rookiestudio.perfectviewerSOH547",
            "com.july.ndtvSOH543",
            "com.lge.filemanagerSOH541",
            "com.achep.acdisplaySOH541",
            "com.google.android.wearable.appSOH538",
            "com.simplecity.amp_proSOH537",
            "org.blackmart.marketSOH537",
            "com.bskyb.fbscoreSOH535",
            "com.nytimes.androidSOH531",
            "com.jiepang.androidSOH528",
            "com.sonos.acrSOH525",
            "com.jrtstudio.AnotherMusicPlayerSOH523",
            "craigs.pro.plusSOH520",
            "com.smartanuj.hideitproSOH519",
            "com.playtika.wsop.gpSOH519",
            "net.flixster.androidSOH514",
            "com.wf.wellsfargomobileSOH514",
            "eu.nordeus.topeleven.androidSOH513",
            "com.d3p.mpqSOH509",
            "com.freerange360.mpp.GOALSOH508",
            "mobi.baonetSOH508",
            "org.geometerplus.zlibrary.ui.androidSOH507",
            "nl.marktplaats.androidSOH506",
            "nl.gamer.android.appSOH505",
            "com.gmail.kurobuchimgn.akbSOH504",
            "lequipe.frSOH500",
            "ch.threema.appSOH500",
            "com.wb.goog.injusticeSOH491",
            "com.cb.volumePlusSOH491",
            "com.ninegag.android.xSOH490",
            "com.rechild.advancedtaskkillerSOH487",
            "com.fivemobile.thescoreSOH486",
            "com.androidauthoritySOH486",
            "com.kaskus.androidSOH485",
            "com.flyersoft.moonreaderpSOH485",
            "com.pushbullet.androidSOH484",
            "com.tenthbit.julietSOH483",
            "com.asus.filemanagerSOH481",
            "com.ea.BejeweledBlitz_naSOH479",
            "com.onelouder.baconreader.premiumSOH478",
            "com.asus.cameraSOH478",
            "com.smartdevapps.lockscreenSOH477",
            "com.spaceapegames.samuraisiegeSOH475",
            "com.igg.castleclashSOH474",
            "com.disaSOH474",
            "com.venticake.retricaSOH472",
            "com.htc.WeatherSOH471",
            "com.quickoffice.androidSOH470",
            "com.katecca.screenofflockdonateSOH468",
            "com.battlelancer.seriesguideSOH468",
            "com.ea.game.fifa14_rowSOH468",
            "tv.peel.samsung.appSOH468",
            "com.eternoSOH467",
            "pl.solidexplorerSOH463",
            "com.sec.android.app.snotebookSOH461",
            "com.piriform.ccleanerSOH461",
            "com.hulu.plusSOH459",
            "com.ketchapp.donttouchthespikesSOH459",
            "uk.co.nickfines.RealCalcSOH459",
            "com.motorola.fmplayerSOH457",
            "hotspotshield.android.vpnSOH455",
            "com.nimbuzzSOH455",
            "com.bskyb.sportnewsSOH454",
            "br.com.bb.androidSOH450",
            "com.gogii.textplusSOH450",
            "com.alarmclock.xtremeSOH449",
            "com.htc.videohub.uiSOH448",
            "com.sec.chatonSOH448",
            "cgeo.geocachingSOH445",
            "com.frandroid.appSOH443",

    };
    /**
     * Both arrays are indexed from zero: days[0] is Monday and days[6] is Sunday, while Months[0]
     * is "Jan" and Months[11] is "Dec", all as three-letter forms.
     */
    public static String[] days = {"Monday", "Tuesday", "Wednessday", "Thursday", "Friday", "Satureday", "Sunday"};
    public static String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Set only by the constructor; no method shown here reads it, since each one takes its own
     * Context.
     */
    Context context;


    public static String APP_INTSTALL = "com.wp.app.install.receiver";
    public static String APP_UNINTSTALL = "com.wp.app.uninstall.receiver";


    /**
     * StoreApps and RetriveApps both open the preferences file named by PREFS_APPS, so app lists
     * under different keys all share one file. pkgPrefrence starts as an empty string and is a
     * mutable static.
     */
    public static String PREFS_APPS = "SIX_APPS";
    public static String PREF_KEY = "PREF_KEY";
    public static String pkgPrefrence = "";

    /**
     * Both are mutable statics rather than constants, so any code can change them for every later
     * reader; adNumber starts at 0.
     */
    public static int UNINSTALL_REQUEST_CODE = 23123;
    public static int adNumber = 0;

    /**
     * Keeps the given Context; nothing shown here requires it to be non-null.
     */
    public Utilities(Context mContext) {
        this.context = mContext;
    }

    /**
     * The string is parsed as the whole Uri and nothing is added to it. It therefore has to carry
     * the package scheme itself, such as "package:com.example.app", for the system uninstall
     * screen to know which app is meant.
     */
    public void uninstallApps(Context cntx, String pkgName) {
        Uri packageURI = Uri.parse(pkgName);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a Context that is not an Activity,
        // such as an application or service context.
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cntx.startActivity(uninstallIntent);
        // startActivity returns as soon as the screen is requested. This rescan therefore sees the
        // installed apps as they are before the user answers the uninstall prompt.
        GetAllApplications(cntx);


    }

    /**
     * Gson writes the whole list as one JSON array string under the given key, replacing any
     * earlier value for that key. An empty list is stored as "[]". A null list is stored as the
     * text "null", which RetriveApps then reads back as null.
     */
    public void StoreApps(Context context, ArrayList<AppInfo> apps, String key) {
        Gson gson = new Gson();
        String JsonAppsdata = gson.toJson(apps);
        // RetriveApps must use the same PREFS_APPS file name and key to read the data back.
        SharedPreferences settings = context.getSharedPreferences(PREFS_APPS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, JsonAppsdata);
        // commit writes to disk on the calling thread and blocks until done. Its boolean success
        // result is ignored here, so a failed write goes unnoticed.
        editor.commit();
    }

    /**
     * Returns null in two cases: the key was never stored, or the stored text is "null". Otherwise
     * it rebuilds the list from JSON, so a stored "[]" comes back as an empty ArrayList. Malformed
     * JSON makes Gson throw, and nothing here catches that.
     */
    public ArrayList<AppInfo> RetriveApps(Context cntxt, String keys) {
        ArrayList<AppInfo> appsFromJson = null;
        SharedPreferences settings = cntxt.getSharedPreferences(PREFS_APPS, Context.MODE_PRIVATE);
        String appsData = settings.getString(keys, null);
        if (appsData != null) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it Gson would not know to build AppInfo objects and would fill the list with generic
            // maps, which fails as soon as an element is used as an AppInfo.
            Type listOfObjects = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            Gson gson = new Gson();
            appsFromJson = gson.fromJson(appsData, listOfObjects);

        }
        return appsFromJson;
    }

    /**
     * Stores the string under the caller's key in its own preferences file, separate from the
     * PREFS_APPS file. Every call also writes the fixed int 12 under "idName", whatever key was
     * given.
     */
    public void setWallpaper(Context context, String wallpaper, String key) {
        SharedPreferences settings = context.getSharedPreferences("wallpaper pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, wallpaper);
        editor.putInt("idName", 12);
        editor.commit();
    }

    /**
     * Returns an empty string instead of null when the key is absent. For example, asking for a
     * key that was never set gives "", so callers can use the result without a null check.
     */
    public String getWallpaper(Context cntxt, String keys) {
        String appsFromJson = "";
        SharedPreferences settings = cntxt.getSharedPreferences("wallpaper pref", Context.MODE_PRIVATE);
        String appsData = settings.getString(keys, null);
        if (appsData != null) {
            appsFromJson = appsData;

        }
        return appsFromJson;
    }

    /**
     * Unlike uninstallApps, this method adds the package scheme itself, so pkgname must be a bare
     * package name such as "com.example.app".
     */
    public void detailActivity(Context cntx, String pkgname) {
        try {
            //Open the specific App Info page:
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + pkgname));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity on the device handles the details screen, startActivity throws
            // ActivityNotFoundException and control falls through to the general apps list below.
            cntx.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            //Open the generic Apps page:
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            cntx.startActivity(intent);

        }
    }

    /**
     * Sorts the shared apps list in place using String.compareTo, which is case-sensitive and
     * orders by character code. All uppercase letters come before all lowercase ones, so "Zebra"
     * sorts before "apple". A null apps list, or an entry with a null appname, throws a
     * NullPointerException.
     */
    public void asendingOrder() {
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(final AppInfo o1, final AppInfo o2) {
                return o1.appname.compareTo(o2.appname);
            }
        });
        // Logs the list size under an empty tag, only as a diagnostic.
        Log.e("", "" + apps.size());
    }

    /**
     * Builds a fresh catalogue of the apps a user can launch and leaves it in the static apps
     * field. Any exception from the PackageManager is caught and printed. In that case apps keeps
     * whatever entries were added before the failure, possibly none, and is not left null.
     */
    public void GetAllApplications(Context cntx) {

        // A new list object replaces the old one before the scan, so anyone still holding the
        // previous list keeps the stale contents.
        apps = new ArrayList<AppInfo>();
        try {
            PackageManager pm = cntx.getPackageManager();
            List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo applicationInfo : applications) {
                // getLaunchIntentForPackage returns null for packages with no launcher entry, such
                // as background services and many system components, so only apps with a launcher
                // entry enter the list.
                if (pm.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                    addInArrayList(cntx, applicationInfo);

                }
            }
            Log.e("App №........... ", "" + apps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AppInfo from the app's display label and package name and appends it to the
     * shared list. version fields are set to "" and 0 rather than read from the package. The try
     * block catches failures for this one app only, so a bad label does not stop the loop in
     * GetAllApplications.
     */
    private void addInArrayList(Context cntx, ApplicationInfo p) {
        try {
            AppInfo newInfo = new AppInfo();
            newInfo.appname = p.loadLabel(cntx.getPackageManager()).toString();
            newInfo.pname = p.packageName;
            newInfo.versionName = "";
            newInfo.versionCode = 0;

            // The entry is added before the name matching below, so it stays in the list even if
            // no case matches.
            apps.add(newInfo);
            // Matching is on the whole lowercased label and must be exact. For example, "Camera"
            // becomes "camera" and sets CAMERA_PACKAGE, but "Camera Pro" matches no case and sets
            // nothing. Several labels can feed one field; "Phone", "Call" and "Dialler" all set
            // PHONE_PACKAGE.
            switch (newInfo.appname.toLowerCase()) {
                case "phone":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "call":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "dialler":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "messenger":
                    // A label of "Messenger" sets MESSAGES_PACKAGE only when the package is not
                    // the one named in this check. Any other app with that label still sets it.
                    if (!newInfo.pname.equalsIgnoreCase("com.facebook.orca")) {
                        MESSAGES_PACKAGE = newInfo.pname;
                        Log.e("MESSAGES_PACKAGE ", MESSAGES_PACKAGE);
                    }
                    break;
                // Same assignment as the case above but without a log line; the cases below it
                // that also skip logging differ only in that way.
                case "messaging":
                    MESSAGES_PACKAGE = newInfo.pname;
                    break;
                case "camera":
                    CAMERA_PACKAGE = newInfo.pname;
                    Log.e("CAMERA_PACKAGE ", CAMERA_PACKAGE);
                    break;
                case "google+":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "google plus":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "photos":
                    PHOTO_PACKAGE = newInfo.pname;
                    Log.e("Photos PACKAGE  ", PHOTO_PACKAGE);
                    break;
                case "youtube":
                    YOUTUBE_PACKAGE = newInfo.pname;
                    Log.e("YOUTUBE_PACKAGE ", YOUTUBE_PACKAGE);
                    break;
                case "maps":
                    MAPS_PACKAGE = newInfo.pname;
                    break;
                case "gmail":
                    GMAIL_PACKAGE = newInfo.pname;
                    break;
                case "google drive":
                    GOOGLE_DRIVE = newInfo.pname;
                    break;
                case "browser":
                    BROWSER_PACKAGE = newInfo.pname;
                    break;
                case "chrome":
                    BROWSER_PACKAGE = newInfo.pname;
                    break;
                case "contacts":
                    CONTACTS_PACKAGE = newInfo.pname;
                    break;
            }


            // Logs each added label, once per launchable app, so a full scan writes one line for
            // every app found.
            Log.e("App №........... ", newInfo.appname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The InterstitialAd passed in is never read, because a new ad is built here with the unit id
     * from the string resource. If the constructor throws, the caller's own argument is returned.
     * If a later step throws, the new, partly set-up ad is returned instead.
     */
    public InterstitialAd admobmInterstitialAd(Context context, InterstitialAd mInterstitialAd) {
        try {
            // The new ad is returned, since reassigning the parameter does not change the
            // caller's own reference.
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.admob_publisher_id_intesitial));
            requestNewInterstitial(mInterstitialAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInterstitialAd;
    }

    /**
     * Builds a request with no targeting options and starts loading. loadAd works asynchronously,
     * so the ad is not yet ready to show when this method returns.
     */
    private void requestNewInterstitial(InterstitialAd mInterstitialAd) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Toasts every phone number of every contact, one toast per number, so a contact with two
     * numbers gives two toasts. Reading the contacts provider needs the READ_CONTACTS permission,
     * and without it the query throws a SecurityException. All work runs on the calling thread.
     */
    public void getContacts(Context cntx) {
        ContentResolver cr = cntx.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // moveToNext would already return false on an empty cursor, so this count check only skips
        // the loop. The outer cursor is closed afterward in either case.
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER holds 1 or 0, so this test skips contacts with no number before
                // running the second, per-contact query.
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

                    // The contact id is bound to the "?" placeholder through selectionArgs instead
                    // of being joined into the selection text, so it is passed as a value.
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    // Each inner cursor is closed before the outer loop moves on, so at most two
                    // cursors are open at once.
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Toast.makeText(cntx, "Name: " + name + ", phone No: " + phoneNo, Toast.LENGTH_SHORT).show();
                    }
                    pCur.close();
                }
            }
        }
        cur.close();
    }

    // returns the drawable of the app whose name matches, or 0
    public static int searchPkg(ArrayList<AppInfo> app, String pkgName) {
        // Despite the parameter name, the argument is compared with each app's name, ignoring
        // case. The first match in list order wins, and entries with a null name are skipped. A
        // null search string never matches, so the result is 0. A null list throws a
        // NullPointerException.
        for (AppInfo d : app) {
            if (d.getAppname() != null && d.getAppname().equalsIgnoreCase(pkgName)) {
                return d.getmDrawable();
            }

        }
        return 0;
    }

    /**
     * Builds a new list on every call, so a caller may change the returned list without affecting
     * later calls. Each entry pairs a package-name string with a mipmap icon id.
     */
    public static ArrayList<AppInfo> defualtAppsIconsAndPkgs() {
        ArrayList<AppInfo> obj = new ArrayList<>();

        obj.add(new AppInfo("com.google.android.youtube", R.mipmap.youtube));
        obj.add(new AppInfo("com.google.android.apps.blogger", R.mipmap.blogger));
        obj.add(new AppInfo("com.google.android.calculator", R.mipmap.calculator));
        obj.add(new AppInfo("com.google.android.GoogleCamera", R.mipmap.camera));
        obj.add(new AppInfo("com.google.android.calendar", R.mipmap.celender));
        obj.add(new AppInfo("com.android.chrome", R.mipmap.chrome));
        obj.add(new AppInfo("com.google.android.deskclock", R.mipmap.clock));
        obj.add(new AppInfo("com.dailymotion.dailymotion", R.mipmap.dailymotion));
        obj.add(new AppInfo("com.google.android.apps.docs.editors.docs", R.mipmap.docs));
        obj.add(new AppInfo("com.google.android.apps.docs", R.mipmap.g_drive));
        obj.add(new AppInfo("com.dropbox.android", R.mipmap.dropbox));
        obj.add(new AppInfo("com.evernote", R.mipmap.evernote));
        obj.add(new AppInfo("com.facebook.katana", R.mipmap.facebook));
        obj.add(new AppInfo("org.mozilla.firefox", R.mipmap.firefox));
        obj.add(new AppInfo("com.google.android.gm", R.mipmap.gmail));
        obj.add(new AppInfo("com.google.android.apps.plus", R.mipmap.google_plus));
        obj.add(new AppInfo("com.skype.raider", R.mipmap.skype));
        obj.add(new AppInfo("com.google.android.apps.messaging", R.mipmap.message));
        obj.add(new AppInfo("com.instagram.android", R.mipmap.instagram));
        obj.add(new AppInfo("com.google.android.apps.photos", R.mipmap.g_photos));
        obj.add(new AppInfo("com.android.vending", R.mipmap.google_play));
        obj.add(new AppInfo("com.google.android.googlequicksearchbox", R.mipmap.google));
        obj.add(new AppInfo("com.google.android.apps.maps", R.mipmap.google_maps));
        obj.add(new AppInfo("com.google.android.talk", R.mipmap.hangout));
        obj.add(new AppInfo("com.imo.android.imoim", R.mipmap.imo));
        obj.add(new AppInfo("com.soundcloud.android", R.mipmap.soundcloud));
        obj.add(new AppInfo("com.twitter.android", R.mipmap.twitter));
        obj.add(new AppInfo("com.uc.browser.en", R.mipmap.uc_browser));
        obj.add(new AppInfo("com.vimeo.android.videoapp", R.mipmap.vimeo));
        obj.add(new AppInfo("com.whatsapp", R.mipmap.whatsapp));
        obj.add(new AppInfo("com.imo.android.imoim", R.mipmap.imo));

        return obj;
    }

    /**
     * Maps a few fixed names to icon ids, ignoring case. For example, "INTERNET" and "browser"
     * both give internet_browser, "Chrome" gives chrome, and "Gallery" falls through to 0. The
     * list argument is not consulted. A null appName throws a NullPointerException on the first
     * comparison.
     */
    public static int searchByAppName(ArrayList<AppInfo> app, String appName) {

        if (appName.equalsIgnoreCase("Phone") || appName.equalsIgnoreCase("Call")) {
            return R.mipmap.phone;
        } else if (appName.equalsIgnoreCase("Browser") || appName.equalsIgnoreCase("internet")) {
            return R.mipmap.internet_browser;
        } else if (appName.equalsIgnoreCase("Camera")) {
            return R.mipmap.camera;
        } else if (appName.equalsIgnoreCase("Chrome")) {
            return R.mipmap.chrome;
        }
        return 0;
    }


}
