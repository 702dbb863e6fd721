// Real places in the seed's cities, kept once for the stand-in backend and for the stand-ins of AMap's location and search services (stubs/java, com.amap.api.location and com.amap.api.services).
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** A place beyond this many metres from a point is no answer for it. */
    static final double NEAR = 50000;

    public static final class Place {
        public final String name, address, district, city, cityCode, province;
        public final double lat, lng;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            district = f[2];
            city = f[3];
            cityCode = f[4];
            province = f[5];
            lat = Double.parseDouble(f[6]);
            lng = Double.parseDouble(f[7]);
        }
    }

    /** name|address|district|city|city code|province|latitude|longitude, in the map's coordinates. */
    public static final List<Place> ALL = new ArrayList<>();

    static {
        for (String s : new String[]{
                "断桥残雪|北山街|西湖区|杭州市|0571|浙江省|30.2591|120.1520",
                "灵隐寺|法云弄1号|西湖区|杭州市|0571|浙江省|30.2410|120.1010",
                "雷峰塔|南山路15号|西湖区|杭州市|0571|浙江省|30.2313|120.1487",
                "宝石山|北山街宝石山下一弄|西湖区|杭州市|0571|浙江省|30.2640|120.1440",
                "杭州东站|天城路1号|上城区|杭州市|0571|浙江省|30.2908|120.2127",
                "天安门广场|东长安街|东城区|北京市|010|北京市|39.9055|116.3976",
                "故宫博物院|景山前街4号|东城区|北京市|010|北京市|39.9163|116.3972",
                "天坛公园|天坛东里甲1号|东城区|北京市|010|北京市|39.8822|116.4066",
                "颐和园|新建宫门路19号|海淀区|北京市|010|北京市|39.9999|116.2755",
                "北京南站|车站路12号|丰台区|北京市|010|北京市|39.8652|116.3787",
                "外滩|中山东一路|黄浦区|上海市|021|上海市|31.2400|121.4900",
                "东方明珠|世纪大道1号|浦东新区|上海市|021|上海市|31.2397|121.4998",
                "豫园|福佑路168号|黄浦区|上海市|021|上海市|31.2272|121.4921",
                "徐家汇天主教堂|蒲西路158号|徐汇区|上海市|021|上海市|31.1926|121.4375",
                "上海虹桥站|申贵路1500号|闵行区|上海市|021|上海市|31.1945|121.3200",
                "天府广场|人民南路一段|青羊区|成都市|028|四川省|30.6574|104.0658",
                "宽窄巷子|金河路口|青羊区|成都市|028|四川省|30.6633|104.0555",
                "武侯祠|武侯祠大街231号|武侯区|成都市|028|四川省|30.6462|104.0480",
                "锦里古街|武侯祠大街231号附1号|武侯区|成都市|028|四川省|30.6450|104.0500",
                "成都东站|邛崃山路333号|成华区|成都市|028|四川省|30.6302|104.1412",
                "大雁塔|雁塔路|雁塔区|西安市|029|陕西省|34.2197|108.9640",
                "钟楼|东西南北大街交汇处|碑林区|西安市|029|陕西省|34.2610|108.9470",
                "永宁门|南大街|碑林区|西安市|029|陕西省|34.2520|108.9470",
                "回民街|北院门|莲湖区|西安市|029|陕西省|34.2640|108.9420",
                "西安北站|元朔大道|未央区|西安市|029|陕西省|34.3766|108.9390",
                "大理古城|复兴路|大理市|大理白族自治州|0872|云南省|25.6937|100.1634",
                "崇圣寺三塔|大理镇三塔路|大理市|大理白族自治州|0872|云南省|25.7110|100.1480",
                "洱海公园|洱河北路|大理市|大理白族自治州|0872|云南省|25.6087|100.2700",
                "大理站|下关镇巍山路|大理市|大理白族自治州|0872|云南省|25.5800|100.2500",
                "鼓浪屿|鼓浪屿龙头路|思明区|厦门市|0592|福建省|24.4470|118.0670",
                "厦门大学|思明南路422号|思明区|厦门市|0592|福建省|24.4370|118.0970",
                "南普陀寺|思明南路515号|思明区|厦门市|0592|福建省|24.4420|118.0960",
                "中山路步行街|中山路|思明区|厦门市|0592|福建省|24.4560|118.0810",
                "厦门北站|岩内路|集美区|厦门市|0592|福建省|24.6370|118.0740",
                "布达拉宫|北京中路35号|城关区|拉萨市|0891|西藏自治区|29.6578|91.1172",
                "大昭寺|八廓街|城关区|拉萨市|0891|西藏自治区|29.6530|91.1320",
                "罗布林卡|罗布林卡路21号|城关区|拉萨市|0891|西藏自治区|29.6530|91.0930",
                "拉萨站|柳梧新区|堆龙德庆区|拉萨市|0891|西藏自治区|29.6217|91.0733"})
            ALL.add(new Place(s.split("\\|")));
    }

    /** The place nearest to the point, or null when none is within NEAR. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : ALL)
            if (best == null || Store.distance(lat, lng, p.lat, p.lng) < Store.distance(lat, lng, best.lat, best.lng)) best = p;
        return best != null && Store.distance(lat, lng, best.lat, best.lng) <= NEAR ? best : null;
    }
}
