/*
 * Weather data for one place: current conditions, a temperature range, forecast and hourly lists,
 * and string forms of those lists. It maps the icon code to an icon resource and renders all its
 * fields as text.
 */
package unnamed;

import java.util.ArrayList;

public final class WeatherPlace {
   /**
    * woeid, country, locality and temperature start null, lat through unit start empty, and the
    * list and list-string fields start null.
    */
   public String woeid = null;
   public String country = null;
   public String locality = null;
   public int icon = 0;
   public int iconCode = 0;
   public String temperature = null;
   public int s8Icon = 0;
   public String lat = "";
   public String lon = "";
   public String lowTemp = "";
   public String highTemp = "";
   public String weatherDescription = "";
   public String unit = "";
   public ArrayList forecastList;
   public ArrayList hourDataList;
   public String forecastListStr;
   public String hourDataListStr;

   public final int getIconResource() {
      // Codes above 48 are capped, so 60 picks the same icon as 48. The code must not be negative,
      // because nothing raises the index.
      int index = Math.min(this.iconCode, 48);
      return WeatherIcons.getIconIds()[index];
   }

   @Override
   public final String toString() {
      // String fields are quoted and null ones print as null; lists use ArrayList.toString. The
      // forecastStrList entry always prints null, and some printed labels differ from the field
      // names, so anything reading this text must go by the printed labels.
      StringBuilder builder = new StringBuilder("MyPlace{");
      builder.append("woeid='");
      builder.append(this.woeid);
      builder.append('\'');
      builder.append(", country='");
      builder.append(this.country);
      builder.append('\'');
      builder.append(", locality='");
      builder.append(this.locality);
      builder.append('\'');
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", iconCode=");
      builder.append(this.iconCode);
      builder.append(", temperature='");
      builder.append(this.temperature);
      builder.append('\'');
      builder.append(", s8Icon=");
      builder.append(this.s8Icon);
      builder.append(", lat='");
      builder.append(this.lat);
      builder.append('\'');
      builder.append(", lon='");
      builder.append(this.lon);
      builder.append('\'');
      builder.append(", lowTemp='");
      builder.append(this.lowTemp);
      builder.append('\'');
      builder.append(", hightTemp='");
      builder.append(this.highTemp);
      builder.append('\'');
      builder.append(", weatherDescription='");
      builder.append(this.weatherDescription);
      builder.append('\'');
      builder.append(", unit='");
      builder.append(this.unit);
      builder.append('\'');
      builder.append(", forecastList=");
      builder.append(this.forecastList);
      builder.append(", forecastStrList=");
      builder.append((ArrayList) null);
      builder.append(", forecastLisStr='");
      builder.append(this.forecastListStr);
      builder.append('\'');
      builder.append(", hourDataList=");
      builder.append(this.hourDataList);
      builder.append(", hourDataListStr='");
      builder.append(this.hourDataListStr);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
