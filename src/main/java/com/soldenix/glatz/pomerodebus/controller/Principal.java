/*
 * Builds and caches the app's fixed reference data: two bus routes between Pomerode and Blumenau,
 * and the list of help pages. Each public getter fills its private static list on the first call
 * by running the matching private builder, then keeps returning that same list object. setTrajetos
 * builds each Trajeto in stages: title and info text, three Dia schedules of Horario departures,
 * one orange PolylineOptions, bus stop LatLng points, and an itinerary with origin, destination,
 * distance label and streets. It appends the outbound route before the return route. setAjudas
 * fills an anonymous ArrayList with Ajuda pages in display order and then appends the entries of
 * an AjudaMenu.
 */
package com.soldenix.glatz.pomerodebus.controller;

import android.graphics.Color;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.model.Ajuda;
import com.soldenix.glatz.pomerodebus.model.Dia;
import com.soldenix.glatz.pomerodebus.model.Horario;
import com.soldenix.glatz.pomerodebus.model.Trajeto;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the class without creating an instance. The two lists it
 * caches live as long as the class stays loaded and are shared by every caller.
 */
public class Principal {

    /**
     * Cached help pages. The field is null until the first getAjudas call; after that it holds the
     * fifteen Ajuda pages written in setAjudas, followed by the contents of an AjudaMenu.
     */
    private static List<Ajuda> ajudas;
    /**
     * Cached routes. The field is null until the first getTrajetos call; after that it holds
     * exactly two Trajeto objects. Index 0 runs from Pomerode to Blumenau and index 1 runs back.
     */
    private static List<Trajeto> trajetos;

    /**
     * Returns the shared route list and builds it on first use. Every call returns the same list
     * object, so a caller that adds, removes or edits a Trajeto changes what all later callers
     * see. Positions 0 and 1 are fixed by the order in which setTrajetos appends the routes.
     */
    public static List<Trajeto> getTrajetos() {
        // The null test is the only guard against rebuilding. Without it, every call would run
        // setTrajetos again and create several hundred LatLng objects. It would also replace the
        // field with a fresh list, leaving earlier callers holding the old one.
        if (trajetos == null) {
            // setTrajetos returns nothing and fills the static field as a side effect, so the
            // return below depends on that assignment having happened.
            setTrajetos();
        }
        // The field is non-null here on every path, because setTrajetos assigns a new list before
        // adding anything to it.
        return trajetos;
    }

    /**
     * Same lazy pattern as getTrajetos. The first call builds the help pages and later calls
     * return that same list, so a change made by one caller is visible to all.
     */
    public static List<Ajuda> getAjudas() {
        if (ajudas == null) {
            // The anonymous list's initializer runs inside its constructor, so ajudas is assigned
            // only after every page has been added. Within one call chain the field never points
            // at a partly filled list.
            setAjudas();
        }
        // Never null here, and the list holds at least the fifteen pages written in setAjudas,
        // plus whatever the AjudaMenu contributes.
        return ajudas;
    }

    /**
     * Builds both routes in one pass and stores them in trajetos. Each route follows the same
     * sequence: set title and info, add three Dia schedules (weekdays, Saturday, Sunday and
     * holidays) in that order, add one polyline, add bus stops, fill the itinerary, then append
     * the Trajeto. A second call starts from a new list instead of adding to the old one.
     */
    private static void setTrajetos() {
        // Operator label passed as the second Horario argument for every departure of both routes.
        // This one String instance is shared by all 81 entries: 23, 10 and 7 outbound, and 24, 10
        // and 7 on the return.
        String volkmann = "Turismo Volkmann";
        // Weekday group label, used as the first Dia description on both routes. Together with the
        // two labels below, both routes show the same three group names in the same order.
        String segquasex = "Segunda à Sexta-feira";
        // Saturday group label, used once per route for the second Dia.
        String sab = "Sábado";
        // Sunday and holiday group label, used once per route for the third and last Dia.
        String domferiados="Domingo e Feriados Nacionais";

        // Packs an opaque orange with red 255, green 128 and blue 0, which is the int 0xFFFF8000.
        // Both polylines use this one value, so the outbound and return lines differ only in their
        // points, not in color.
        int c = Color.rgb(255, 128, 0);
        @SuppressWarnings("unused")
        int important = Color.rgb(148, 0, 211);

        // A new list on each run, so a repeated call replaces the previous routes instead of
        // adding a third and fourth. Routes go in in build order, which fixes their indexes.
        trajetos = new ArrayList<Trajeto>();
        // t starts as the outbound route and is later reassigned to the return route. Once
        // reassigned, the first object is reachable only through trajetos, which is why it is
        // appended before t is reused.
        Trajeto t = new Trajeto();
        // d holds the outbound weekday schedule. Saturday and Sunday on this route use the
        // separate variables d1 and d2, while the return route reuses d for all three of its days.
        Dia d = new Dia();
        // Declared once and reassigned for each route. Every assignment creates a new
        // PolylineOptions builder, so the return route's points never get mixed into the outbound
        // polyline already stored in the first Trajeto.
        PolylineOptions po;

        // Outbound title, origin first; the return route uses the same two places in reverse
        // order.
        t.setDescricao("Pomerode - Blumenau");
        // Free text stored with the route. The \n after the heading and the leading bullet
        // characters lay it out as a short list, so a new note should use the same format. Only
        // the outbound route carries the first two notes.
        t.setInfo("Turismo Volkmann:\n"
                + "• Sábados, domingos e feriados: Todos horários via Luiz Abry com saída de Rega II;\n"
                + "• Todos os horários saem com 20 minutos de antecedência de Testo Rega;\n"
                + "• Todos os ônibus de fretamento da CIA. Karsten e Malwee atendem o público em geral.");

        /**
         * TRAJETO 1 *
         */

        // ### Dias e Horários ### //
        /** Segunda à Sexta-feira * */
        d.setDescricao(segquasex);
        // First of 23 outbound weekday departures, written in ascending clock order from 04:20 to
        // 22:10. Times are plain HH:mm strings, and two-digit hours keep string order equal to
        // clock order: "09:00" sorts before "10:00", whereas "9:00" would sort after it.
        d.getHorarios().add(new Horario("04:20", volkmann));
        // The gap from the first departure is 70 minutes (04:20 to 05:30). From here until 08:00
        // the departures come every 20 to 40 minutes: 05:30, 06:00, 06:30, 06:50, 07:30, 08:00.
        d.getHorarios().add(new Horario("05:30", volkmann));
        d.getHorarios().add(new Horario("06:00", volkmann));
        // Three-argument form, where the third string attaches a note to this single departure.
        // Most entries use the two-argument form, which passes no note.
        d.getHorarios().add(
                new Horario("06:30", volkmann,
                        "Ônibus alternativo via Luiz Abry (em frente a Bosch) e via Hermann Weege."));
        // 06:50 is only 20 minutes after the noted 06:30 run, the shortest gap in this list.
        d.getHorarios().add(new Horario("06:50", volkmann));
        // Another noted departure. Its note names only one of the two alternative streets given
        // for the 06:30 entry.
        d.getHorarios().add(
                new Horario("07:30", volkmann, "Ônibus alternativo via Hermann Weege."));
        d.getHorarios().add(new Horario("08:00", volkmann));
        // From 08:00 to 12:00 the departures are hourly: 08:00, 09:00, 10:00, 11:00, 12:00.
        d.getHorarios().add(new Horario("09:00", volkmann));
        d.getHorarios().add(new Horario("10:00", volkmann));
        d.getHorarios().add(new Horario("11:00", volkmann));
        d.getHorarios().add(new Horario("12:00", volkmann));
        // Midday runs tighten to every 30 minutes (12:00, 12:30, 13:00), followed by a 45-minute
        // step to 13:45.
        d.getHorarios().add(new Horario("12:30", volkmann));
        d.getHorarios().add(new Horario("13:00", volkmann));
        d.getHorarios().add(new Horario("13:45", volkmann));
        // After 13:45 the gaps are 45 minutes to 14:30, then hourly through 15:30 and 16:30.
        d.getHorarios().add(new Horario("14:30", volkmann));
        d.getHorarios().add(new Horario("15:30", volkmann));
        d.getHorarios().add(new Horario("16:30", volkmann));
        // Noted departure whose text limits it to school periods. The data holds no date range, so
        // this entry stays in the list all year.
        d.getHorarios().add(
                new Horario("17:15", volkmann,
                        "Saída na empresa, via Luiz Abry (em frente a Bosch) seguindo via Hermann Weege. Somente em época escolar."));
        // Evening runs: 17:30, then 18:15 (45 minutes later), then hourly at a quarter past until
        // 20:15.
        d.getHorarios().add(new Horario("17:30", volkmann));
        d.getHorarios().add(new Horario("18:15", volkmann));
        d.getHorarios().add(new Horario("19:15", volkmann));
        d.getHorarios().add(new Horario("20:15", volkmann));
        // Last weekday departure, 115 minutes after 20:15. Its note says it runs only as far as
        // the Aterro terminal, not the full route.
        d.getHorarios().add(
                new Horario("22:10", volkmann, "Somente até o Terminal do Aterro."));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d);
        /** Sábado * */
        Dia d1 = new Dia();
        // Saturday schedule of the outbound route: 10 departures from 05:15 to 18:00. It uses its
        // own Dia, so the weekday object already added to t is left untouched.
        d1.setDescricao(sab);
        d1.getHorarios().add(new Horario("05:15", volkmann));
        d1.getHorarios().add(new Horario("06:00", volkmann));
        // Saturday keeps the weekday 06:00 and 06:30 pair but has no 06:50 run; the next departure
        // is at 07:30.
        d1.getHorarios().add(new Horario("06:30", volkmann));
        d1.getHorarios().add(new Horario("07:30", volkmann));
        // A two-hour gap follows 07:30, and then 150 minutes to 12:00, so Saturday spacing is much
        // wider than on weekdays.
        d1.getHorarios().add(new Horario("09:30", volkmann));
        d1.getHorarios().add(new Horario("12:00", volkmann));
        // After 13:00 the gaps grow to 90 minutes (14:30) and then 120 minutes (16:30).
        d1.getHorarios().add(new Horario("13:00", volkmann));
        d1.getHorarios().add(new Horario("14:30", volkmann));
        d1.getHorarios().add(new Horario("16:30", volkmann));
        // Last outbound Saturday departure. This list has no late 22:10 run, whereas the return
        // route's Saturday list ends at 22:10.
        d1.getHorarios().add(new Horario("18:00", volkmann));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d1);
        /** Domingo e Feriados Nacionais * */
        Dia d2 = new Dia();
        // Sunday and holiday schedule: 7 departures from 07:30 to 18:00, tied with the return
        // route for the fewest of any day group.
        d2.setDescricao(domferiados);
        d2.getHorarios().add(new Horario("07:30", volkmann));
        // From 07:30 to 16:00 the Sunday runs are 120 to 150 minutes apart: 07:30, 09:30, 12:00,
        // 14:00, 16:00.
        d2.getHorarios().add(new Horario("09:30", volkmann));
        d2.getHorarios().add(new Horario("12:00", volkmann));
        d2.getHorarios().add(new Horario("14:00", volkmann));
        // From 16:00 the Sunday runs become hourly: 16:00, 17:00, 18:00.
        d2.getHorarios().add(new Horario("16:00", volkmann));
        d2.getHorarios().add(new Horario("17:00", volkmann));
        d2.getHorarios().add(new Horario("18:00", volkmann));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d2);

        // ### Polilinhas ### //
        po = new PolylineOptions()
                .add(new LatLng(-26.66572, -49.1522))
                .add(new LatLng(-26.66594, -49.15211))
                .add(new LatLng(-26.66619, -49.1521))
                .add(new LatLng(-26.66656, -49.15211))
                .add(new LatLng(-26.66681, -49.15206))
                .add(new LatLng(-26.66783, -49.15179))
                .add(new LatLng(-26.6684, -49.15156))
                .add(new LatLng(-26.66897, -49.15166))
                .add(new LatLng(-26.67036, -49.15204))
                .add(new LatLng(-26.67093, -49.15204))
                .add(new LatLng(-26.67277, -49.15183))
                .add(new LatLng(-26.67338, -49.15143))
                .add(new LatLng(-26.67496, -49.15005))
                .add(new LatLng(-26.67587, -49.14967))
                .add(new LatLng(-26.67657, -49.14942))
                .add(new LatLng(-26.67677, -49.14931))
                .add(new LatLng(-26.67785, -49.14807))
                .add(new LatLng(-26.67823, -49.1474))
                .add(new LatLng(-26.6784, -49.1469))
                .add(new LatLng(-26.67855, -49.14663))
                .add(new LatLng(-26.67887, -49.14641))
                .add(new LatLng(-26.6795, -49.14625))
                .add(new LatLng(-26.67995, -49.14663))
                .add(new LatLng(-26.68091, -49.14714))
                .add(new LatLng(-26.68178, -49.1475))
                .add(new LatLng(-26.6835, -49.14841))
                .add(new LatLng(-26.68467, -49.14906))
                .add(new LatLng(-26.68701, -49.15053))
                .add(new LatLng(-26.68747, -49.15098))
                .add(new LatLng(-26.68856, -49.15241))
                .add(new LatLng(-26.68961, -49.15404))
                .add(new LatLng(-26.69044, -49.15575))
                .add(new LatLng(-26.69058, -49.15598))
                .add(new LatLng(-26.69083, -49.1562))
                .add(new LatLng(-26.69245, -49.1571))
                .add(new LatLng(-26.69453, -49.15868))
                .add(new LatLng(-26.69668, -49.1599))
                .add(new LatLng(-26.69792, -49.16053))
                .add(new LatLng(-26.69928, -49.1605))
                .add(new LatLng(-26.7, -49.16066))
                .add(new LatLng(-26.70347, -49.16191))
                .add(new LatLng(-26.704, -49.16228))
                .add(new LatLng(-26.70478, -49.16317))
                .add(new LatLng(-26.70591, -49.16398))
                .add(new LatLng(-26.70645, -49.16435))
                .add(new LatLng(-26.7071, -49.16462))
                .add(new LatLng(-26.70851, -49.16444))
                .add(new LatLng(-26.71081, -49.16415))
                .add(new LatLng(-26.71151, -49.16415))
                .add(new LatLng(-26.71226, -49.16426))
                .add(new LatLng(-26.71267, -49.16451))
                .add(new LatLng(-26.71367, -49.16602))
                .add(new LatLng(-26.71409, -49.16637))
                .add(new LatLng(-26.71515, -49.16674))
                .add(new LatLng(-26.7177, -49.16746))
                .add(new LatLng(-26.72029, -49.1676))
                .add(new LatLng(-26.72128, -49.16775))
                .add(new LatLng(-26.72171, -49.1679))
                .add(new LatLng(-26.72226, -49.16818))
                .add(new LatLng(-26.72251, -49.16838))
                .add(new LatLng(-26.72352, -49.16951))
                .add(new LatLng(-26.72404, -49.16994))
                .add(new LatLng(-26.72432, -49.17012))
                .add(new LatLng(-26.72583, -49.17072))
                .add(new LatLng(-26.72595, -49.17241))
                .add(new LatLng(-26.72589, -49.17246))
                .add(new LatLng(-26.72589, -49.17252))
                .add(new LatLng(-26.72597, -49.17258))
                .add(new LatLng(-26.72608, -49.17282))
                .add(new LatLng(-26.72616, -49.17294))
                .add(new LatLng(-26.72665, -49.17324))
                .add(new LatLng(-26.72724, -49.17371))
                .add(new LatLng(-26.72989, -49.17635))
                .add(new LatLng(-26.73011, -49.17649))
                .add(new LatLng(-26.73146, -49.17698))
                .add(new LatLng(-26.73143, -49.17709))
                .add(new LatLng(-26.73144, -49.17925))
                .add(new LatLng(-26.73317, -49.17912))
                .add(new LatLng(-26.7352, -49.17869))
                .add(new LatLng(-26.73805, -49.17845))
                .add(new LatLng(-26.73891, -49.17833))
                .add(new LatLng(-26.7409, -49.17766))
                .add(new LatLng(-26.74259, -49.17721))
                .add(new LatLng(-26.74242, -49.17563))
                .add(new LatLng(-26.74238, -49.17529))
                .add(new LatLng(-26.74368, -49.17476))
                .add(new LatLng(-26.7445, -49.17449))
                .add(new LatLng(-26.74677, -49.17389))
                .add(new LatLng(-26.7474, -49.17381))
                .add(new LatLng(-26.7493, -49.17372))
                .add(new LatLng(-26.75041, -49.17358))
                .add(new LatLng(-26.75103, -49.1736))
                .add(new LatLng(-26.7516, -49.17335))
                .add(new LatLng(-26.75237, -49.17326))
                .add(new LatLng(-26.75284, -49.17324))
                .add(new LatLng(-26.75367, -49.17333))
                .add(new LatLng(-26.75423, -49.17324))
                .add(new LatLng(-26.75486, -49.17297))
                .add(new LatLng(-26.75717, -49.1716))
                .add(new LatLng(-26.75737, -49.17151))
                .add(new LatLng(-26.75872, -49.17132))
                .add(new LatLng(-26.76245, -49.16975))
                .add(new LatLng(-26.76302, -49.16962))
                .add(new LatLng(-26.76373, -49.16937))
                .add(new LatLng(-26.76414, -49.16934))
                .add(new LatLng(-26.76471, -49.16942))
                .add(new LatLng(-26.76509, -49.16955))
                .add(new LatLng(-26.76632, -49.17016))
                .add(new LatLng(-26.76809, -49.17093))
                .add(new LatLng(-26.76836, -49.17101))
                .add(new LatLng(-26.76866, -49.17099))
                .add(new LatLng(-26.76903, -49.17084))
                .add(new LatLng(-26.76935, -49.17065))
                .add(new LatLng(-26.77058, -49.16964))
                .add(new LatLng(-26.77127, -49.16933))
                .add(new LatLng(-26.77751, -49.16775))
                .add(new LatLng(-26.78018, -49.16714))
                .add(new LatLng(-26.78097, -49.16715))
                .add(new LatLng(-26.78287, -49.16751))
                .add(new LatLng(-26.78353, -49.1675))
                .add(new LatLng(-26.79319, -49.16577))
                .add(new LatLng(-26.79597, -49.16533))
                .add(new LatLng(-26.79633, -49.16534))
                .add(new LatLng(-26.7969, -49.16545))
                .add(new LatLng(-26.79793, -49.16586))
                .add(new LatLng(-26.79836, -49.16595))
                .add(new LatLng(-26.79904, -49.16572))
                .add(new LatLng(-26.79982, -49.16512))
                .add(new LatLng(-26.80019, -49.16497))
                .add(new LatLng(-26.80045, -49.16493))
                .add(new LatLng(-26.80607, -49.16527))
                .add(new LatLng(-26.80788, -49.16514))
                .add(new LatLng(-26.80909, -49.16534))
                .add(new LatLng(-26.80974, -49.16527))
                .add(new LatLng(-26.81228, -49.1648))
                .add(new LatLng(-26.81366, -49.16425))
                .add(new LatLng(-26.81452, -49.16398))
                .add(new LatLng(-26.81519, -49.16398))
                .add(new LatLng(-26.81681, -49.16431))
                .add(new LatLng(-26.81803, -49.16422))
                .add(new LatLng(-26.81858, -49.16408))
                .add(new LatLng(-26.81904, -49.16388))
                .add(new LatLng(-26.81989, -49.16376))
                .add(new LatLng(-26.82032, -49.16352))
                .add(new LatLng(-26.82059, -49.16314))
                .add(new LatLng(-26.82109, -49.16226))
                .add(new LatLng(-26.82229, -49.16101))
                .add(new LatLng(-26.82279, -49.16038))
                .add(new LatLng(-26.82313, -49.16008))
                .add(new LatLng(-26.82376, -49.15975))
                .add(new LatLng(-26.82413, -49.15958))
                .add(new LatLng(-26.82467, -49.15944))
                .add(new LatLng(-26.82488, -49.15945))
                .add(new LatLng(-26.82584, -49.15978))
                .add(new LatLng(-26.82715, -49.16039))
                .add(new LatLng(-26.82835, -49.16084))
                .add(new LatLng(-26.83054, -49.16196))
                .add(new LatLng(-26.83186, -49.16269))
                .add(new LatLng(-26.8338, -49.16362))
                .add(new LatLng(-26.83613, -49.16491))
                .add(new LatLng(-26.83672, -49.16507))
                .add(new LatLng(-26.83725, -49.16505))
                .add(new LatLng(-26.83939, -49.16452))
                .add(new LatLng(-26.84019, -49.16416))
                .add(new LatLng(-26.84061, -49.1639))
                .add(new LatLng(-26.84099, -49.16359))
                .add(new LatLng(-26.84261, -49.16169))
                .add(new LatLng(-26.84507, -49.15858))
                .add(new LatLng(-26.8454, -49.15796))
                .add(new LatLng(-26.84611, -49.15589))
                .add(new LatLng(-26.84637, -49.15543))
                .add(new LatLng(-26.84696, -49.15463))
                .add(new LatLng(-26.84782, -49.1539))
                .add(new LatLng(-26.84882, -49.15336))
                .add(new LatLng(-26.84927, -49.15307))
                .add(new LatLng(-26.84997, -49.15242))
                .add(new LatLng(-26.85091, -49.15147))
                .add(new LatLng(-26.85138, -49.15111))
                .add(new LatLng(-26.85279, -49.15092))
                .add(new LatLng(-26.85309, -49.15096))
                .add(new LatLng(-26.85357, -49.15116))
                .add(new LatLng(-26.8539, -49.15142))
                .add(new LatLng(-26.85608, -49.15346))
                .add(new LatLng(-26.85687, -49.15411))
                .add(new LatLng(-26.85738, -49.15458))
                .add(new LatLng(-26.85775, -49.15483))
                .add(new LatLng(-26.85817, -49.15501))
                .add(new LatLng(-26.85886, -49.1551))
                .add(new LatLng(-26.86126, -49.15485))
                .add(new LatLng(-26.86175, -49.15474))
                .add(new LatLng(-26.86228, -49.15444))
                .add(new LatLng(-26.8627, -49.15402))
                .add(new LatLng(-26.86321, -49.15339))
                .add(new LatLng(-26.86444, -49.15174))
                .add(new LatLng(-26.865, -49.15084))
                .add(new LatLng(-26.86533, -49.15008))
                .add(new LatLng(-26.86537, -49.14918))
                .add(new LatLng(-26.8653, -49.1476))
                .add(new LatLng(-26.86538, -49.14715))
                .add(new LatLng(-26.86703, -49.14386))
                .add(new LatLng(-26.86735, -49.14315))
                .add(new LatLng(-26.86758, -49.14276))
                .add(new LatLng(-26.86788, -49.14252))
                .add(new LatLng(-26.86845, -49.14237))
                .add(new LatLng(-26.87, -49.14211))
                .add(new LatLng(-26.8705, -49.14208))
                .add(new LatLng(-26.87132, -49.14211))
                .add(new LatLng(-26.8716, -49.14205))
                .add(new LatLng(-26.8718, -49.14197))
                .add(new LatLng(-26.87295, -49.14121))
                .add(new LatLng(-26.87386, -49.14058))
                .add(new LatLng(-26.87418, -49.14044))
                .add(new LatLng(-26.87473, -49.14033))
                .add(new LatLng(-26.87523, -49.14037))
                .add(new LatLng(-26.87702, -49.141))
                .add(new LatLng(-26.87845, -49.14125))
                .add(new LatLng(-26.8822, -49.14175))
                .add(new LatLng(-26.88267, -49.14205))
                .add(new LatLng(-26.8828, -49.14206))
                .add(new LatLng(-26.88291, -49.14202))
                .add(new LatLng(-26.88288, -49.14183))
                .add(new LatLng(-26.88253, -49.14093))
                .add(new LatLng(-26.88211, -49.13949))
                .add(new LatLng(-26.8818, -49.13873))
                .add(new LatLng(-26.88095, -49.13733))
                .add(new LatLng(-26.87933, -49.13544))
                .add(new LatLng(-26.87886, -49.13467))
                .add(new LatLng(-26.87697, -49.12883))
                .add(new LatLng(-26.87664, -49.12742))
                .add(new LatLng(-26.87646, -49.12605))
                .add(new LatLng(-26.87637, -49.12166))
                .add(new LatLng(-26.87641, -49.12058))
                .add(new LatLng(-26.87635, -49.12004))
                .add(new LatLng(-26.87622, -49.11962))
                .add(new LatLng(-26.87541, -49.11768))
                .add(new LatLng(-26.87526, -49.11707))
                .add(new LatLng(-26.87447, -49.11538))
                .add(new LatLng(-26.87406, -49.11428))
                .add(new LatLng(-26.87401, -49.11403))
                .add(new LatLng(-26.87402, -49.1136))
                .add(new LatLng(-26.87411, -49.11295))
                .add(new LatLng(-26.87495, -49.10969))
                .add(new LatLng(-26.87497, -49.10883))
                .add(new LatLng(-26.87474, -49.10822))
                .add(new LatLng(-26.87395, -49.1066))
                .add(new LatLng(-26.87402, -49.10649))
                .add(new LatLng(-26.87401, -49.10636))
                .add(new LatLng(-26.87391, -49.10626))
                .add(new LatLng(-26.87379, -49.10626))
                .add(new LatLng(-26.87368, -49.10606))
                .add(new LatLng(-26.87343, -49.10525))
                .add(new LatLng(-26.87258, -49.0996))
                .add(new LatLng(-26.87226, -49.09775))
                .add(new LatLng(-26.8719, -49.09622))
                .add(new LatLng(-26.87166, -49.09562))
                .add(new LatLng(-26.87144, -49.09464))
                .add(new LatLng(-26.87094, -49.093))
                .add(new LatLng(-26.87092, -49.09235))
                .add(new LatLng(-26.87105, -49.0918))
                .add(new LatLng(-26.8712, -49.0915))
                .add(new LatLng(-26.87289, -49.08951))
                .add(new LatLng(-26.87355, -49.08882))
                .add(new LatLng(-26.87435, -49.08812))
                .add(new LatLng(-26.87482, -49.08778))
                .add(new LatLng(-26.87527, -49.08753))
                .add(new LatLng(-26.87565, -49.08744))
                .add(new LatLng(-26.87656, -49.08739))
                .add(new LatLng(-26.87692, -49.0873))
                .add(new LatLng(-26.87844, -49.08663))
                .add(new LatLng(-26.88105, -49.08573))
                .add(new LatLng(-26.88677, -49.08326))
                .add(new LatLng(-26.88714, -49.08346))
                .add(new LatLng(-26.88812, -49.08528))
                .add(new LatLng(-26.88944, -49.08688))
                .add(new LatLng(-26.88956, -49.08713))
                .add(new LatLng(-26.88951, -49.08717))
                .add(new LatLng(-26.88979, -49.08772))
                .add(new LatLng(-26.89, -49.08797))
                .add(new LatLng(-26.89031, -49.08785))
                .add(new LatLng(-26.89049, -49.08762))
                .add(new LatLng(-26.89122, -49.08713))
                .add(new LatLng(-26.89275, -49.08573))
                .add(new LatLng(-26.89586, -49.08269))
                .add(new LatLng(-26.89776, -49.08092))
                .add(new LatLng(-26.89796, -49.08078))
                .add(new LatLng(-26.89867, -49.08044))
                .add(new LatLng(-26.89993, -49.07956))
                .add(new LatLng(-26.90043, -49.07936))
                .add(new LatLng(-26.90105, -49.07873))
                .add(new LatLng(-26.90193, -49.07769))
                .add(new LatLng(-26.90202, -49.07763))
                .add(new LatLng(-26.90218, -49.07758))
                .add(new LatLng(-26.90298, -49.07766))
                .add(new LatLng(-26.90357, -49.07762))
                .add(new LatLng(-26.90436, -49.07738))
                .add(new LatLng(-26.90523, -49.07697))
                .add(new LatLng(-26.90543, -49.07695))
                .add(new LatLng(-26.90557, -49.07703))
                .add(new LatLng(-26.90695, -49.07875))
                .add(new LatLng(-26.90905, -49.08143))
                .add(new LatLng(-26.90967, -49.0824))
                .add(new LatLng(-26.90999, -49.08265))
                .add(new LatLng(-26.91052, -49.08265))
                .add(new LatLng(-26.91069, -49.08253))
                .add(new LatLng(-26.9107, -49.0824))
                .add(new LatLng(-26.91069, -49.08231))
                .add(new LatLng(-26.91048, -49.08208))
                .add(new LatLng(-26.91043, -49.0819))
                .add(new LatLng(-26.91064, -49.08166))
                .add(new LatLng(-26.91078, -49.08155))
                .add(new LatLng(-26.91103, -49.08154))
                .add(new LatLng(-26.9112, -49.08141))
                .add(new LatLng(-26.91246, -49.0802))
                .add(new LatLng(-26.91247, -49.0801))
                .add(new LatLng(-26.91303, -49.07904))
                .add(new LatLng(-26.9135, -49.07784))
                .add(new LatLng(-26.91422, -49.07522))
                .add(new LatLng(-26.91444, -49.07466))
                .add(new LatLng(-26.91582, -49.07254))
                .add(new LatLng(-26.91664, -49.07177))
                .add(new LatLng(-26.91699, -49.07136))
                .add(new LatLng(-26.91991, -49.06857))
                .add(new LatLng(-26.9216, -49.06639))
                .add(new LatLng(-26.92312, -49.06303))
                .add(new LatLng(-26.92344, -49.06216))
                .add(new LatLng(-26.92353, -49.0618))
                .add(new LatLng(-26.92371, -49.06049))
                .add(new LatLng(-26.92396, -49.0595))
                .add(new LatLng(-26.92505, -49.05824))
                .add(new LatLng(-26.9262, -49.05707))
                .add(new LatLng(-26.92639, -49.05694))
                .add(new LatLng(-26.92658, -49.05694))
                .add(new LatLng(-26.92716, -49.05727))
                .add(new LatLng(-26.92751, -49.0575))
                .add(new LatLng(-26.92762, -49.05736))
                .add(new LatLng(-26.92791, -49.05716))
                .add(new LatLng(-26.92891, -49.05628))
                .add(new LatLng(-26.92891, -49.05504))

                .width(5).color(c).zIndex(1).geodesic(true);
        // Stores the outbound polyline. getPos holds a list, so a route could carry several
        // segments, but each route here adds exactly one. The line is drawn 5 screen pixels wide
        // at zIndex 1 and is geodesic, so each segment follows the great-circle path between its
        // points. It starts at (-26.66572, -49.1522) and ends at (-26.92891, -49.05504).
        t.getPos().add(po);

        // ### Paradas de ônibus ### //
        t.getParadasOnibus().add(
                new LatLng(-26.679513, -49.146462));
        // Stop markers are kept apart from the polyline and listed in travel order. The first
        // stop, (-26.679513, -49.146462), sits next to polyline vertex (-26.6795, -49.14625), and
        // latitude mostly decreases from there. The outbound route has 87 stops in all.
        t.getParadasOnibus().add(
                new LatLng(-26.685735, -49.149815));
        t.getParadasOnibus().add(
                new LatLng(-26.688906, -49.152977));
        t.getParadasOnibus().add(
                new LatLng(-26.691971, -49.156965));
        t.getParadasOnibus().add(
                new LatLng(-26.694738, -49.158878));
        t.getParadasOnibus().add(
                new LatLng(-26.698872, -49.160640));
        t.getParadasOnibus().add(
                new LatLng(-26.701781, -49.161431));
        t.getParadasOnibus().add(
                new LatLng(-26.706178, -49.164274));
        t.getParadasOnibus().add(
                new LatLng(-26.708627, -49.164580));
        t.getParadasOnibus().add(
                new LatLng(-26.711454, -49.164298));
        t.getParadasOnibus().add(
                new LatLng(-26.713205, -49.165465));
        t.getParadasOnibus().add(
                new LatLng(-26.716119, -49.167144));
        t.getParadasOnibus().add(
                new LatLng(-26.718989, -49.167673));
        // Stops use six decimal places and polyline points use five, so a stop need not lie on any
        // vertex. No index in this data links a stop to a point of the line.
        t.getParadasOnibus().add(
                new LatLng(-26.720973, -49.167842));
        t.getParadasOnibus().add(
                new LatLng(-26.724566, -49.170363));
        t.getParadasOnibus().add(
                new LatLng(-26.727139, -49.173716));
        t.getParadasOnibus().add(
                new LatLng(-26.728435, -49.174995));
        t.getParadasOnibus().add(
                new LatLng(-26.731015, -49.176910));
        t.getParadasOnibus().add(
                new LatLng(-26.732345, -49.179303));
        t.getParadasOnibus().add(
                new LatLng(-26.737711, -49.178552));
        t.getParadasOnibus().add(
                new LatLng(-26.742372, -49.177355));
        t.getParadasOnibus().add(
                new LatLng(-26.742954, -49.175180));
        t.getParadasOnibus().add(
                new LatLng(-26.745871, -49.174284));
        t.getParadasOnibus().add(
                new LatLng(-26.749706, -49.173828));
        t.getParadasOnibus().add(
                new LatLng(-26.753273, -49.173418));
        t.getParadasOnibus().add(
                new LatLng(-26.757064, -49.171825));
        t.getParadasOnibus().add(
                new LatLng(-26.760101, -49.170899));
        // (-26.763494, -49.169529) and the next stop (-26.764936, -49.169564) are only about
        // 0.0014 degrees of latitude apart, close to the polyline bend at (-26.76414, -49.16934).
        t.getParadasOnibus().add(
                new LatLng(-26.763494, -49.169529));
        t.getParadasOnibus().add(
                new LatLng(-26.764936, -49.169564));
        t.getParadasOnibus().add(
                new LatLng(-26.770691, -49.169708));
        t.getParadasOnibus().add(
                new LatLng(-26.778286, -49.167734));
        t.getParadasOnibus().add(
                new LatLng(-26.780602, -49.167260));
        t.getParadasOnibus().add(
                new LatLng(-26.784740, -49.167434));
        t.getParadasOnibus().add(
                new LatLng(-26.787936, -49.166876));
        t.getParadasOnibus().add(
                new LatLng(-26.793316, -49.165916));
        t.getParadasOnibus().add(
                new LatLng(-26.798248, -49.166088));
        t.getParadasOnibus().add(
                new LatLng(-26.801835, -49.165119));
        t.getParadasOnibus().add(
                new LatLng(-26.805440, -49.165387));
        t.getParadasOnibus().add(
                new LatLng(-26.807039, -49.165379));
        t.getParadasOnibus().add(
                new LatLng(-26.811257, -49.165052));
        t.getParadasOnibus().add(
                new LatLng(-26.815769, -49.164197));
        t.getParadasOnibus().add(
                new LatLng(-26.818178, -49.164355));
        t.getParadasOnibus().add(
                new LatLng(-26.820701, -49.163142));
        t.getParadasOnibus().add(
                new LatLng(-26.823355, -49.160090));
        t.getParadasOnibus().add(
                new LatLng(-26.825792, -49.159854));
        t.getParadasOnibus().add(
                new LatLng(-26.827668, -49.160672));
        t.getParadasOnibus().add(
                new LatLng(-26.831249, -49.162480));
        t.getParadasOnibus().add(
                new LatLng(-26.834832, -49.164304));
        t.getParadasOnibus().add(
                new LatLng(-26.837168, -49.165213));
        t.getParadasOnibus().add(
                new LatLng(-26.840928, -49.163757));
        t.getParadasOnibus().add(
                new LatLng(-26.844656, -49.159256));
        t.getParadasOnibus().add(
                new LatLng(-26.845896, -49.156713));
        t.getParadasOnibus().add(
                new LatLng(-26.848014, -49.153975));
        t.getParadasOnibus().add(
                new LatLng(-26.851448, -49.151217));
        t.getParadasOnibus().add(
                new LatLng(-26.853970, -49.151663));
        t.getParadasOnibus().add(
                new LatLng(-26.856798, -49.154221));
        t.getParadasOnibus().add(
                new LatLng(-26.863163, -49.153446));
        t.getParadasOnibus().add(
                new LatLng(-26.865334, -49.148184));
        t.getParadasOnibus().add(
                new LatLng(-26.866752, -49.144517));
        t.getParadasOnibus().add(
                new LatLng(-26.870641, -49.142176));
        t.getParadasOnibus().add(
                new LatLng(-26.873160, -49.141135));
        t.getParadasOnibus().add(
                new LatLng(-26.876897, -49.141073));
        t.getParadasOnibus().add(
                new LatLng(-26.880225, -49.141596));
        // After (-26.880225, -49.141596) the stops move east and then north again, from -26.881711
        // to -26.876974 in latitude, following the polyline's turn near (-26.88291, -49.14202).
        // Stop order follows the trip, not the latitude.
        t.getParadasOnibus().add(
                new LatLng(-26.881711, -49.138351));
        t.getParadasOnibus().add(
                new LatLng(-26.876974, -49.128464));
        t.getParadasOnibus().add(
                new LatLng(-26.876507, -49.124808));
        t.getParadasOnibus().add(
                new LatLng(-26.874435, -49.115075));
        t.getParadasOnibus().add(
                new LatLng(-26.874957, -49.110019));
        t.getParadasOnibus().add(
                new LatLng(-26.874306, -49.107157));
        t.getParadasOnibus().add(
                new LatLng(-26.873036, -49.101873));
        t.getParadasOnibus().add(
                new LatLng(-26.872555, -49.099040));
        // From (-26.872555, -49.099040) to (-26.873914, -49.088636) the longitude jumps by about
        // 0.0104 degrees. The polyline covers this stretch with many vertices and no stop between
        // them.
        t.getParadasOnibus().add(
                new LatLng(-26.873914, -49.088636));
        t.getParadasOnibus().add(
                new LatLng(-26.878316, -49.086756));
        t.getParadasOnibus().add(
                new LatLng(-26.881285, -49.085745));
        t.getParadasOnibus().add(
                new LatLng(-26.885916, -49.083741));
        t.getParadasOnibus().add(
                new LatLng(-26.888859, -49.086300));
        t.getParadasOnibus().add(
                new LatLng(-26.892571, -49.085938));
        t.getParadasOnibus().add(
                new LatLng(-26.895124, -49.083543));
        t.getParadasOnibus().add(
                new LatLng(-26.896554, -49.082164));
        t.getParadasOnibus().add(
                new LatLng(-26.900982, -49.078910));
        t.getParadasOnibus().add(
                new LatLng(-26.904627, -49.077390));
        t.getParadasOnibus().add(
                new LatLng(-26.906220, -49.077945));
        t.getParadasOnibus().add(
                new LatLng(-26.908234, -49.080479));
        // From (-26.908234, -49.080479) to (-26.915548, -49.073028) is a step of about 0.0073
        // degrees south and 0.0075 degrees east, one of the widest near the end of the route.
        t.getParadasOnibus().add(
                new LatLng(-26.915548, -49.073028));
        t.getParadasOnibus().add(
                new LatLng(-26.920881, -49.067490));
        t.getParadasOnibus().add(
                new LatLng(-26.923419, -49.062450));
        // Last outbound stop, (-26.928008, -49.057155), about 0.0021 degrees of longitude west of
        // the polyline end at -49.05504.
        t.getParadasOnibus().add(
                new LatLng(-26.928008, -49.057155));

        // ### Itinerário ### //
        t.getItinerario().setDe("Pomerode");
        // Destination of the itinerary. Together with the origin set just above, it repeats the
        // two places in the route title; the code derives neither from the other.
        t.getItinerario().setPara("Blumenau");
        // The distance is a fixed display string, not a number. It is neither computed from the
        // polyline nor parsed, so changing the route points leaves "43 km" as written. The return
        // route carries the same text.
        t.getItinerario().setsDistancia("43 km");
        // Streets of the outbound itinerary in travel order, 23 in all. The list starts with the
        // street the return itinerary ends on.
        t.getItinerario().getRuas().add("Rua Rega II");
        t.getItinerario().getRuas().add("Rua Presidente Costa e Silva");
        t.getItinerario().getRuas().add("Rua Hermann Weege");
        t.getItinerario().getRuas().add("Rua Castelo Branco");
        t.getItinerario().getRuas().add("Rua Luiz Abry");
        t.getItinerario().getRuas().add("Rua Independência");
        t.getItinerario().getRuas().add("Avenida Vinte e Um de Janeiro");
        t.getItinerario().getRuas().add("Rua Arno Weege");
        t.getItinerario().getRuas().add("Rua XV de Novembro");
        t.getItinerario().getRuas().add("Rua Werner Duwe");
        // BR-470 sits between Rua Werner Duwe and Rua Engenheiro Udo Deeke here. The return list
        // has the same three names around it in reverse order.
        t.getItinerario().getRuas().add("BR-470");
        t.getItinerario().getRuas().add("Rua Engenheiro Udo Deeke");
        t.getItinerario().getRuas().add("Rua Dois de Setembro");
        t.getItinerario().getRuas().add("Rua Santa Catarina");
        t.getItinerario().getRuas().add("Rua Via Proj N 16");
        t.getItinerario().getRuas().add("Rua Engenheiro Paul Werner");
        t.getItinerario().getRuas().add("Rua São Paulo");
        t.getItinerario().getRuas().add("Rua Antônio da Veiga");
        t.getItinerario().getRuas().add("Rua Almirante Tamandaré");
        t.getItinerario().getRuas().add("Rua 7 de Setembro");
        t.getItinerario().getRuas().add("Rua Amazonas");
        t.getItinerario().getRuas().add("Rua Prefeito Frederico Busch Júnior");
        // Last outbound street, the same name that opens the return itinerary, so the two lists
        // meet at their ends.
        t.getItinerario().getRuas().add("Rua Murici");

        /**
         * Adiciona o trajeto com todas as informações
         */
        trajetos.add(t);

        /**
         * TRAJETO 2 *
         */
        t = new Trajeto();
        // d can be reused here only because the outbound Dia objects were already appended to the
        // first Trajeto. From now on d is reassigned for each of the return route's three days.
        d = new Dia();

        // Return title, the outbound title with the two places swapped.
        t.setDescricao("Blumenau - Pomerode");
        // The return info keeps only the last bullet of the outbound text, under the same heading
        // line.
        t.setInfo("Turismo Volkmann:\n"
                + "• Todos os ônibus de fretamento da CIA. Karsten e Malwee atendem o público em geral.");

        /** Segunda à Sexta-feira * */
        d.setDescricao(segquasex);
        // First of 24 return weekday departures, from 04:10 to 22:10. This first run carries a
        // note giving a different starting point.
        d.getHorarios().add(new Horario("04:10", volkmann, "Saída no Terminal do Aterro."));
        d.getHorarios().add(new Horario("05:50", volkmann));
        d.getHorarios().add(
                new Horario("06:20", volkmann, "Ônibus alternativo passando via Hermann Weege."));
        // The noted 06:50 run leaves from another place, 10 minutes before the plain 07:00
        // departure.
        d.getHorarios().add(new Horario("06:50", volkmann, "Saída no Salão Testo Salto."));
        // From 07:00 to 08:00 the runs are every 30 minutes (07:00, 07:30, 08:00), then hourly to
        // 11:00.
        d.getHorarios().add(new Horario("07:00", volkmann));
        d.getHorarios().add(new Horario("07:30", volkmann));
        d.getHorarios().add(new Horario("08:00", volkmann));
        d.getHorarios().add(new Horario("09:00", volkmann));
        d.getHorarios().add(new Horario("10:00", volkmann));
        d.getHorarios().add(new Horario("11:00", volkmann));
        // Around midday the runs come every 30 minutes (11:00, 11:30, 12:00, 12:30), then hourly
        // from 13:30 to 15:30.
        d.getHorarios().add(new Horario("11:30", volkmann));
        d.getHorarios().add(new Horario("12:00", volkmann));
        d.getHorarios().add(new Horario("12:30", volkmann));
        d.getHorarios().add(new Horario("13:30", volkmann));
        d.getHorarios().add(new Horario("14:30", volkmann));
        d.getHorarios().add(new Horario("15:30", volkmann));
        // 16:10 breaks the hourly pattern: it comes 40 minutes after 15:30 and 50 minutes before
        // the noted 17:00 run.
        d.getHorarios().add(new Horario("16:10", volkmann));
        d.getHorarios().add(
                new Horario("17:00", volkmann, "Ônibus alternativo passando via Hermann Weege."));
        // Evening gaps: 17:40, then 18:10 (30 minutes), 19:00 (50), 20:30 (90), 21:30 (60) and
        // 22:10 (40).
        d.getHorarios().add(new Horario("17:40", volkmann));
        d.getHorarios().add(new Horario("18:10", volkmann));
        d.getHorarios().add(new Horario("19:00", volkmann));
        d.getHorarios().add(new Horario("20:30", volkmann));
        d.getHorarios().add(new Horario("21:30", volkmann));
        // Last return weekday run, at the same clock time as the outbound weekday 22:10, but
        // without a note here.
        d.getHorarios().add(new Horario("22:10", volkmann));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d);
        /** Sábado * */
        d = new Dia();
        // Saturday return schedule: 10 departures from 06:30 to 22:10. d now points at a new Dia,
        // so the weekday object stays as added.
        d.setDescricao(sab);
        d.getHorarios().add(new Horario("06:30", volkmann));
        d.getHorarios().add(new Horario("07:30", volkmann));
        d.getHorarios().add(new Horario("09:30", volkmann));
        // 11:15 and 12:10 are off the half hour and 55 minutes apart.
        d.getHorarios().add(new Horario("11:15", volkmann));
        d.getHorarios().add(new Horario("12:10", volkmann));
        d.getHorarios().add(new Horario("14:30", volkmann));
        d.getHorarios().add(new Horario("16:10", volkmann));
        d.getHorarios().add(new Horario("17:00", volkmann));
        d.getHorarios().add(new Horario("18:00", volkmann));
        // Late Saturday run, 250 minutes after 18:00. That is the widest gap between consecutive
        // departures in any list here.
        d.getHorarios().add(new Horario("22:10", volkmann));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d);
        /** Domingo e Feriados Nacionais * */
        d = new Dia();
        // Sunday and holiday return schedule: 7 departures from 09:00 to 22:10. It starts 90
        // minutes later than the outbound Sunday list.
        d.setDescricao(domferiados);
        // The first three Sunday return gaps are 120, 150 and 150 minutes (09:00, 11:00, 13:30,
        // 16:00).
        d.getHorarios().add(new Horario("09:00", volkmann));
        d.getHorarios().add(new Horario("11:00", volkmann));
        d.getHorarios().add(new Horario("13:30", volkmann));
        d.getHorarios().add(new Horario("16:00", volkmann));
        d.getHorarios().add(new Horario("17:30", volkmann));
        d.getHorarios().add(new Horario("19:00", volkmann));
        // Closing 22:10 run, the same as on the other two return lists, 190 minutes after 19:00.
        d.getHorarios().add(new Horario("22:10", volkmann));
        /**
         * Adiciona o dia e horários no trajeto
         */
        t.getDias().add(d);

        // ### Polilinhas ### //
        po = new PolylineOptions()
                .add(new LatLng(-26.92891, -49.05504)) // INICIO
                .add(new LatLng(-26.92891, -49.05473))
                .add(new LatLng(-26.92819, -49.05516))
                .add(new LatLng(-26.92773, -49.05533))
                .add(new LatLng(-26.92676, -49.05612))
                .add(new LatLng(-26.92617, -49.05609))
                .add(new LatLng(-26.9253, -49.0563))
                .add(new LatLng(-26.92486, -49.05628))
                .add(new LatLng(-26.92441, -49.05614))
                .add(new LatLng(-26.92399, -49.05576))
                .add(new LatLng(-26.92372, -49.05574))
                .add(new LatLng(-26.92333, -49.05583))
                .add(new LatLng(-26.9232, -49.05592))
                .add(new LatLng(-26.92163, -49.05817))
                .add(new LatLng(-26.92222, -49.05892))
                .add(new LatLng(-26.92234, -49.05941))
                .add(new LatLng(-26.92242, -49.06002))
                .add(new LatLng(-26.9221, -49.06006))
                .add(new LatLng(-26.92192, -49.06024))
                .add(new LatLng(-26.9218, -49.06105))
                .add(new LatLng(-26.92169, -49.06142))
                .add(new LatLng(-26.92144, -49.06202))
                .add(new LatLng(-26.92081, -49.06328))
                .add(new LatLng(-26.92033, -49.06393))
                .add(new LatLng(-26.91878, -49.06583))
                .add(new LatLng(-26.91814, -49.06648))
                .add(new LatLng(-26.91736, -49.06713))
                .add(new LatLng(-26.91574, -49.06808))
                .add(new LatLng(-26.91511, -49.06831))
                .add(new LatLng(-26.91367, -49.06871))
                .add(new LatLng(-26.91347, -49.06889))
                .add(new LatLng(-26.91305, -49.06948))
                .add(new LatLng(-26.91233, -49.0699))
                .add(new LatLng(-26.91134, -49.07064))
                .add(new LatLng(-26.91094, -49.07105))
                .add(new LatLng(-26.91036, -49.07154))
                .add(new LatLng(-26.90898, -49.07244))
                .add(new LatLng(-26.90871, -49.07253))
                .add(new LatLng(-26.90751, -49.07272))
                .add(new LatLng(-26.90722, -49.07286))
                .add(new LatLng(-26.90687, -49.07329))
                .add(new LatLng(-26.90611, -49.07461))
                .add(new LatLng(-26.90541, -49.07569))
                .add(new LatLng(-26.90455, -49.07652))
                .add(new LatLng(-26.90366, -49.07727))
                .add(new LatLng(-26.90341, -49.07736))
                .add(new LatLng(-26.90304, -49.07738))
                .add(new LatLng(-26.90077, -49.07666))
                .add(new LatLng(-26.90011, -49.07667))
                .add(new LatLng(-26.89966, -49.07677))
                .add(new LatLng(-26.89913, -49.07661))
                .add(new LatLng(-26.89859, -49.07637))
                .add(new LatLng(-26.89834, -49.07643))
                .add(new LatLng(-26.89824, -49.07655))
                .add(new LatLng(-26.89822, -49.0767))
                .add(new LatLng(-26.89824, -49.07688))
                .add(new LatLng(-26.89846, -49.07744))
                .add(new LatLng(-26.89848, -49.07758))
                .add(new LatLng(-26.89838, -49.07792))
                .add(new LatLng(-26.89717, -49.07901))
                .add(new LatLng(-26.89454, -49.08103))
                .add(new LatLng(-26.894, -49.08152))
                .add(new LatLng(-26.89293, -49.08334))
                .add(new LatLng(-26.89274, -49.08359))
                .add(new LatLng(-26.89111, -49.08539))
                .add(new LatLng(-26.89044, -49.08643))
                .add(new LatLng(-26.88981, -49.08694))
                .add(new LatLng(-26.88963, -49.08697))
                .add(new LatLng(-26.88944, -49.08688))
                .add(new LatLng(-26.88817, -49.08535))
                .add(new LatLng(-26.88732, -49.08377))
                .add(new LatLng(-26.8869, -49.08298))
                .add(new LatLng(-26.88656, -49.08248))
                .add(new LatLng(-26.88621, -49.08206))
                .add(new LatLng(-26.88595, -49.08194))
                .add(new LatLng(-26.88491, -49.08242))
                .add(new LatLng(-26.88336, -49.08375))
                .add(new LatLng(-26.88307, -49.08339))
                .add(new LatLng(-26.88236, -49.08271))
                .add(new LatLng(-26.88162, -49.08217))
                .add(new LatLng(-26.88046, -49.08072))
                .add(new LatLng(-26.87993, -49.08029))
                .add(new LatLng(-26.8797, -49.08005))
                .add(new LatLng(-26.87866, -49.08064))
                .add(new LatLng(-26.87745, -49.08181))
                .add(new LatLng(-26.87722, -49.08197))
                .add(new LatLng(-26.87701, -49.08193))
                .add(new LatLng(-26.87622, -49.08143))
                .add(new LatLng(-26.87611, -49.08119))
                .add(new LatLng(-26.87594, -49.081))
                .add(new LatLng(-26.87579, -49.08087))
                .add(new LatLng(-26.8753, -49.08091))
                .add(new LatLng(-26.87505, -49.08103))
                .add(new LatLng(-26.87439, -49.08209))
                .add(new LatLng(-26.87385, -49.08275))
                .add(new LatLng(-26.8734, -49.08375))
                .add(new LatLng(-26.87261, -49.08428))
                .add(new LatLng(-26.87193, -49.08505))
                .add(new LatLng(-26.87161, -49.08528))
                .add(new LatLng(-26.87106, -49.08586))
                .add(new LatLng(-26.87156, -49.08645))
                .add(new LatLng(-26.87248, -49.08719))
                .add(new LatLng(-26.87337, -49.08897))
                .add(new LatLng(-26.87129, -49.09136))
                .add(new LatLng(-26.87105, -49.0918))
                .add(new LatLng(-26.87092, -49.09235))
                .add(new LatLng(-26.87074, -49.09278))
                .add(new LatLng(-26.87066, -49.09288))
                .add(new LatLng(-26.87066, -49.093))
                .add(new LatLng(-26.87098, -49.09345))
                .add(new LatLng(-26.87125, -49.09426))
                .add(new LatLng(-26.87126, -49.09446))
                .add(new LatLng(-26.87119, -49.09482))
                .add(new LatLng(-26.87112, -49.09489))
                .add(new LatLng(-26.87105, -49.09496))
                .add(new LatLng(-26.87097, -49.09609))
                .add(new LatLng(-26.8713, -49.09605))
                .add(new LatLng(-26.87151, -49.09612))
                .add(new LatLng(-26.87166, -49.09614))
                .add(new LatLng(-26.87178, -49.09636))
                .add(new LatLng(-26.87186, -49.09675))
                .add(new LatLng(-26.87217, -49.09761))
                .add(new LatLng(-26.87246, -49.09892))
                .add(new LatLng(-26.87325, -49.10397))
                .add(new LatLng(-26.87343, -49.10525))
                .add(new LatLng(-26.87368, -49.10606))
                .add(new LatLng(-26.87379, -49.10626))
                .add(new LatLng(-26.8737, -49.10635))
                .add(new LatLng(-26.87368, -49.10649))
                .add(new LatLng(-26.87381, -49.10662))
                .add(new LatLng(-26.87395, -49.1066))
                .add(new LatLng(-26.87474, -49.10822))
                .add(new LatLng(-26.87496, -49.10879))
                .add(new LatLng(-26.87499, -49.10937))
                .add(new LatLng(-26.87495, -49.10969))
                .add(new LatLng(-26.8748, -49.11032))
                .add(new LatLng(-26.87411, -49.11297))
                .add(new LatLng(-26.87391, -49.11347))
                .add(new LatLng(-26.8738, -49.11367))
                .add(new LatLng(-26.87355, -49.11396))
                .add(new LatLng(-26.87344, -49.11418))
                .add(new LatLng(-26.87342, -49.11432))
                .add(new LatLng(-26.87345, -49.1145))
                .add(new LatLng(-26.87463, -49.11617))
                .add(new LatLng(-26.87541, -49.11768))
                .add(new LatLng(-26.87622, -49.11962))
                .add(new LatLng(-26.87639, -49.12027))
                .add(new LatLng(-26.87641, -49.12058))
                .add(new LatLng(-26.87637, -49.12166))
                .add(new LatLng(-26.87646, -49.12605))
                .add(new LatLng(-26.87664, -49.12742))
                .add(new LatLng(-26.87697, -49.12883))
                .add(new LatLng(-26.87886, -49.13467))
                .add(new LatLng(-26.87933, -49.13544))
                .add(new LatLng(-26.88095, -49.13733))
                .add(new LatLng(-26.8818, -49.13873))
                .add(new LatLng(-26.88211, -49.13949))
                .add(new LatLng(-26.88253, -49.14093))
                .add(new LatLng(-26.88258, -49.14159))
                .add(new LatLng(-26.88213, -49.14174))
                .add(new LatLng(-26.87836, -49.14123))
                .add(new LatLng(-26.87702, -49.141))
                .add(new LatLng(-26.87523, -49.14037))
                .add(new LatLng(-26.87473, -49.14033))
                .add(new LatLng(-26.87418, -49.14044))
                .add(new LatLng(-26.87386, -49.14058))
                .add(new LatLng(-26.87295, -49.14121))
                .add(new LatLng(-26.8718, -49.14197))
                .add(new LatLng(-26.8716, -49.14205))
                .add(new LatLng(-26.87132, -49.14211))
                .add(new LatLng(-26.8705, -49.14208))
                .add(new LatLng(-26.87, -49.14211))
                .add(new LatLng(-26.86845, -49.14237))
                .add(new LatLng(-26.86788, -49.14252))
                .add(new LatLng(-26.86758, -49.14276))
                .add(new LatLng(-26.86735, -49.14315))
                .add(new LatLng(-26.86703, -49.14386))
                .add(new LatLng(-26.86538, -49.14715))
                .add(new LatLng(-26.8653, -49.1476))
                .add(new LatLng(-26.86537, -49.14918))
                .add(new LatLng(-26.86533, -49.15008))
                .add(new LatLng(-26.865, -49.15084))
                .add(new LatLng(-26.86444, -49.15174))
                .add(new LatLng(-26.86321, -49.15339))
                .add(new LatLng(-26.8627, -49.15402))
                .add(new LatLng(-26.86228, -49.15444))
                .add(new LatLng(-26.86175, -49.15474))
                .add(new LatLng(-26.86126, -49.15485))
                .add(new LatLng(-26.85886, -49.1551))
                .add(new LatLng(-26.85817, -49.15501))
                .add(new LatLng(-26.85775, -49.15483))
                .add(new LatLng(-26.85738, -49.15458))
                .add(new LatLng(-26.85687, -49.15411))
                .add(new LatLng(-26.85668, -49.15379))
                .add(new LatLng(-26.85591, -49.15316))
                .add(new LatLng(-26.85537, -49.15278))
                .add(new LatLng(-26.8539, -49.15142))
                .add(new LatLng(-26.85357, -49.15116))
                .add(new LatLng(-26.85268, -49.1508))
                .add(new LatLng(-26.85221, -49.15075))
                .add(new LatLng(-26.85185, -49.15082))
                .add(new LatLng(-26.8515, -49.151))
                .add(new LatLng(-26.85091, -49.15147))
                .add(new LatLng(-26.84997, -49.15242))
                .add(new LatLng(-26.84927, -49.15307))
                .add(new LatLng(-26.84882, -49.15336))
                .add(new LatLng(-26.84782, -49.1539))
                .add(new LatLng(-26.84696, -49.15463))
                .add(new LatLng(-26.84637, -49.15543))
                .add(new LatLng(-26.84611, -49.15589))
                .add(new LatLng(-26.8456, -49.15741))
                .add(new LatLng(-26.8452, -49.15836))
                .add(new LatLng(-26.84206, -49.16235))
                .add(new LatLng(-26.84097, -49.16362))
                .add(new LatLng(-26.84058, -49.16392))
                .add(new LatLng(-26.83979, -49.16435))
                .add(new LatLng(-26.83906, -49.16462))
                .add(new LatLng(-26.83725, -49.16505))
                .add(new LatLng(-26.83656, -49.16505))
                .add(new LatLng(-26.83613, -49.16491))
                .add(new LatLng(-26.8338, -49.16362))
                .add(new LatLng(-26.83186, -49.16269))
                .add(new LatLng(-26.83054, -49.16196))
                .add(new LatLng(-26.82835, -49.16084))
                .add(new LatLng(-26.82715, -49.16039))
                .add(new LatLng(-26.82584, -49.15978))
                .add(new LatLng(-26.82488, -49.15945))
                .add(new LatLng(-26.82467, -49.15944))
                .add(new LatLng(-26.82413, -49.15958))
                .add(new LatLng(-26.82376, -49.15975))
                .add(new LatLng(-26.82313, -49.16008))
                .add(new LatLng(-26.82279, -49.16038))
                .add(new LatLng(-26.82229, -49.16101))
                .add(new LatLng(-26.82109, -49.16226))
                .add(new LatLng(-26.82059, -49.16314))
                .add(new LatLng(-26.82032, -49.16352))
                .add(new LatLng(-26.81989, -49.16376))
                .add(new LatLng(-26.81904, -49.16388))
                .add(new LatLng(-26.81858, -49.16408))
                .add(new LatLng(-26.81803, -49.16422))
                .add(new LatLng(-26.81681, -49.16431))
                .add(new LatLng(-26.81519, -49.16398))
                .add(new LatLng(-26.81452, -49.16398))
                .add(new LatLng(-26.81366, -49.16425))
                .add(new LatLng(-26.81228, -49.1648))
                .add(new LatLng(-26.80974, -49.16527))
                .add(new LatLng(-26.80909, -49.16534))
                .add(new LatLng(-26.80788, -49.16514))
                .add(new LatLng(-26.80607, -49.16527))
                .add(new LatLng(-26.80045, -49.16493))
                .add(new LatLng(-26.80019, -49.16497))
                .add(new LatLng(-26.79982, -49.16512))
                .add(new LatLng(-26.79904, -49.16572))
                .add(new LatLng(-26.79836, -49.16595))
                .add(new LatLng(-26.79793, -49.16586))
                .add(new LatLng(-26.7969, -49.16545))
                .add(new LatLng(-26.79633, -49.16534))
                .add(new LatLng(-26.79597, -49.16533))
                .add(new LatLng(-26.79319, -49.16577))
                .add(new LatLng(-26.78353, -49.1675))
                .add(new LatLng(-26.78287, -49.16751))
                .add(new LatLng(-26.78097, -49.16715))
                .add(new LatLng(-26.78018, -49.16714))
                .add(new LatLng(-26.77751, -49.16775))
                .add(new LatLng(-26.77127, -49.16933))
                .add(new LatLng(-26.77058, -49.16964))
                .add(new LatLng(-26.76935, -49.17065))
                .add(new LatLng(-26.76903, -49.17084))
                .add(new LatLng(-26.76866, -49.17099))
                .add(new LatLng(-26.76836, -49.17101))
                .add(new LatLng(-26.76809, -49.17093))
                .add(new LatLng(-26.76485, -49.16935))
                .add(new LatLng(-26.76434, -49.16926))
                .add(new LatLng(-26.76395, -49.16926))
                .add(new LatLng(-26.76336, -49.16939))
                .add(new LatLng(-26.75872, -49.17132))
                .add(new LatLng(-26.75737, -49.17151))
                .add(new LatLng(-26.75717, -49.1716))
                .add(new LatLng(-26.75486, -49.17297))
                .add(new LatLng(-26.75432, -49.17321))
                .add(new LatLng(-26.75367, -49.17333))
                .add(new LatLng(-26.75284, -49.17324))
                .add(new LatLng(-26.7516, -49.17335))
                .add(new LatLng(-26.75119, -49.17327))
                .add(new LatLng(-26.75111, -49.17318))
                .add(new LatLng(-26.75097, -49.17317))
                .add(new LatLng(-26.75041, -49.17358))
                .add(new LatLng(-26.7493, -49.17372))
                .add(new LatLng(-26.7474, -49.17381))
                .add(new LatLng(-26.74691, -49.17386))
                .add(new LatLng(-26.7445, -49.17449))
                .add(new LatLng(-26.74372, -49.1743))
                .add(new LatLng(-26.74336, -49.17431))
                .add(new LatLng(-26.74291, -49.17451))
                .add(new LatLng(-26.74181, -49.1753))
                .add(new LatLng(-26.74154, -49.17556))
                .add(new LatLng(-26.74082, -49.1759))
                .add(new LatLng(-26.73874, -49.17646))
                .add(new LatLng(-26.73736, -49.17651))
                .add(new LatLng(-26.73443, -49.17671))
                .add(new LatLng(-26.73394, -49.17682))
                .add(new LatLng(-26.73303, -49.1773))
                .add(new LatLng(-26.73262, -49.17734))
                .add(new LatLng(-26.73221, -49.17725))
                .add(new LatLng(-26.72998, -49.17642))
                .add(new LatLng(-26.72724, -49.17371))
                .add(new LatLng(-26.72665, -49.17324))
                .add(new LatLng(-26.72616, -49.17294))
                .add(new LatLng(-26.72597, -49.17258))
                .add(new LatLng(-26.72602, -49.1725))
                .add(new LatLng(-26.72595, -49.17241))
                .add(new LatLng(-26.72592, -49.17192))
                .add(new LatLng(-26.72583, -49.17072))
                .add(new LatLng(-26.72432, -49.17012))
                .add(new LatLng(-26.72404, -49.16994))
                .add(new LatLng(-26.72352, -49.16951))
                .add(new LatLng(-26.72251, -49.16838))
                .add(new LatLng(-26.72226, -49.16818))
                .add(new LatLng(-26.72171, -49.1679))
                .add(new LatLng(-26.72128, -49.16775))
                .add(new LatLng(-26.72029, -49.1676))
                .add(new LatLng(-26.7177, -49.16746))
                .add(new LatLng(-26.71515, -49.16674))
                .add(new LatLng(-26.71409, -49.16637))
                .add(new LatLng(-26.71367, -49.16602))
                .add(new LatLng(-26.71316, -49.16524))
                .add(new LatLng(-26.71306, -49.16493))
                .add(new LatLng(-26.71286, -49.16479))
                .add(new LatLng(-26.71259, -49.16444))
                .add(new LatLng(-26.71226, -49.16426))
                .add(new LatLng(-26.71151, -49.16415))
                .add(new LatLng(-26.71081, -49.16415))
                .add(new LatLng(-26.7071, -49.16462))
                .add(new LatLng(-26.70645, -49.16435))
                .add(new LatLng(-26.70591, -49.16398))
                .add(new LatLng(-26.70551, -49.16368))
                .add(new LatLng(-26.70503, -49.16311))
                .add(new LatLng(-26.70428, -49.16262))
                .add(new LatLng(-26.70388, -49.16218))
                .add(new LatLng(-26.70347, -49.16191))
                .add(new LatLng(-26.7, -49.16066))
                .add(new LatLng(-26.69928, -49.1605))
                .add(new LatLng(-26.69792, -49.16053))
                .add(new LatLng(-26.69668, -49.1599))
                .add(new LatLng(-26.69453, -49.15868))
                .add(new LatLng(-26.69245, -49.1571))
                .add(new LatLng(-26.69083, -49.1562))
                .add(new LatLng(-26.69058, -49.15598))
                .add(new LatLng(-26.69044, -49.15575))
                .add(new LatLng(-26.68961, -49.15404))
                .add(new LatLng(-26.68856, -49.15241))
                .add(new LatLng(-26.68747, -49.15098))
                .add(new LatLng(-26.68701, -49.15053))
                .add(new LatLng(-26.68467, -49.14906))
                .add(new LatLng(-26.6835, -49.14841))
                .add(new LatLng(-26.68178, -49.1475))
                .add(new LatLng(-26.68091, -49.14714))
                .add(new LatLng(-26.67995, -49.14663))
                .add(new LatLng(-26.6795, -49.14625))
                .add(new LatLng(-26.67887, -49.14641))
                .add(new LatLng(-26.67855, -49.14663))
                .add(new LatLng(-26.6784, -49.1469))
                .add(new LatLng(-26.67823, -49.1474))
                .add(new LatLng(-26.67785, -49.14807))
                .add(new LatLng(-26.67677, -49.14931))
                .add(new LatLng(-26.67657, -49.14942))
                .add(new LatLng(-26.67587, -49.14967))
                .add(new LatLng(-26.67496, -49.15005))
                .add(new LatLng(-26.67338, -49.15143))
                .add(new LatLng(-26.67277, -49.15183))
                .add(new LatLng(-26.67093, -49.15204))
                .add(new LatLng(-26.67036, -49.15204))
                .add(new LatLng(-26.66897, -49.15166))
                .add(new LatLng(-26.6684, -49.15156))
                .add(new LatLng(-26.66783, -49.15179))
                .add(new LatLng(-26.66681, -49.15206))
                .add(new LatLng(-26.66656, -49.15211))
                .add(new LatLng(-26.66594, -49.15211))
                .add(new LatLng(-26.66572, -49.1522))

                .width(5).color(c).zIndex(1).geodesic(true);
        // Stores the return polyline, styled the same as the outbound one. It starts where the
        // outbound line ends, (-26.92891, -49.05504), and ends where it begins, (-26.66572,
        // -49.1522). It is still a separate point list: its second vertex (-26.92891, -49.05473)
        // has no counterpart outbound, so editing one route's line never updates the other.
        t.getPos().add(po);

        // ### Paradas de ônibus ### //
        t.getParadasOnibus().add(
                new LatLng(-26.925956, -49.056066));
        // Return stops, 79 in all, listed in travel order from the Blumenau end. They are not the
        // outbound stops reversed: the first one, (-26.925956, -49.056066), has no twin in the
        // outbound list.
        t.getParadasOnibus().add(
                new LatLng(-26.922646, -49.056619));
        t.getParadasOnibus().add(
                new LatLng(-26.920035, -49.064215));
        t.getParadasOnibus().add(
                new LatLng(-26.914565, -49.068375));
        t.getParadasOnibus().add(
                new LatLng(-26.910750, -49.071113));
        t.getParadasOnibus().add(
                new LatLng(-26.906895, -49.073095));
        t.getParadasOnibus().add(
                new LatLng(-26.905397, -49.075571));
        t.getParadasOnibus().add(
                new LatLng(-26.900609, -49.076547));
        t.getParadasOnibus().add(
                new LatLng(-26.897514, -49.078623));
        t.getParadasOnibus().add(
                new LatLng(-26.894885, -49.080673));
        t.getParadasOnibus().add(
                new LatLng(-26.891296, -49.085047));
        // From (-26.891296, -49.085047) to (-26.884682, -49.082534) the stop order moves
        // north-east, following the return line's detour through (-26.88336, -49.08375), which the
        // outbound line does not take.
        t.getParadasOnibus().add(
                new LatLng(-26.884682, -49.082534));
        t.getParadasOnibus().add(
                new LatLng(-26.882828, -49.083076));
        t.getParadasOnibus().add(
                new LatLng(-26.879328, -49.080243));
        t.getParadasOnibus().add(
                new LatLng(-26.874079, -49.082421));
        t.getParadasOnibus().add(
                new LatLng(-26.871686, -49.086689));
        t.getParadasOnibus().add(
                new LatLng(-26.873215, -49.088711));
        // This latitude has five decimals where its neighbours have six. As a double it is the
        // same value as -26.870930, so the mixed precision has no effect.
        t.getParadasOnibus().add(
                new LatLng(-26.87093, -49.095972));
        t.getParadasOnibus().add(
                new LatLng(-26.872413, -49.099067));
        t.getParadasOnibus().add(
                new LatLng(-26.872830, -49.102015));
        t.getParadasOnibus().add(
                new LatLng(-26.873516, -49.105762));
        t.getParadasOnibus().add(
                new LatLng(-26.874490, -49.111142));
        t.getParadasOnibus().add(
                new LatLng(-26.874387, -49.115933));
        t.getParadasOnibus().add(
                new LatLng(-26.876294, -49.121402));
        t.getParadasOnibus().add(
                new LatLng(-26.877110, -49.129736));
        t.getParadasOnibus().add(
                new LatLng(-26.878911, -49.134987));
        t.getParadasOnibus().add(
                new LatLng(-26.881622, -49.138651));
        // Here the stops pass the southern bend. They go from (-26.881622, -49.138651) to
        // (-26.880175, -49.141414) and then north, as the return line turns at (-26.88258,
        // -49.14159).
        t.getParadasOnibus().add(
                new LatLng(-26.880175, -49.141414));
        t.getParadasOnibus().add(
                new LatLng(-26.876002, -49.140596));
        t.getParadasOnibus().add(
                new LatLng(-26.872794, -49.141242));
        t.getParadasOnibus().add(
                new LatLng(-26.866669, -49.144329));
        t.getParadasOnibus().add(
                new LatLng(-26.865307, -49.147205));
        t.getParadasOnibus().add(
                new LatLng(-26.863041, -49.153409));
        t.getParadasOnibus().add(
                new LatLng(-26.856897, -49.154103));
        t.getParadasOnibus().add(
                new LatLng(-26.854568, -49.152022));
        t.getParadasOnibus().add(
                new LatLng(-26.851678, -49.150853));
        t.getParadasOnibus().add(
                new LatLng(-26.847413, -49.154034));
        t.getParadasOnibus().add(
                new LatLng(-26.845669, -49.156995));
        t.getParadasOnibus().add(
                new LatLng(-26.843984, -49.159878));
        t.getParadasOnibus().add(
                new LatLng(-26.841892, -49.162488));
        t.getParadasOnibus().add(
                new LatLng(-26.838582, -49.164714));
        t.getParadasOnibus().add(
                new LatLng(-26.834765, -49.164052));
        t.getParadasOnibus().add(
                new LatLng(-26.830708, -49.161976));
        t.getParadasOnibus().add(
                new LatLng(-26.827786, -49.160551));
        t.getParadasOnibus().add(
                new LatLng(-26.823200, -49.159951));
        t.getParadasOnibus().add(
                new LatLng(-26.820492, -49.163188));
        t.getParadasOnibus().add(
                new LatLng(-26.815798, -49.164036));
        t.getParadasOnibus().add(
                new LatLng(-26.811384, -49.164905));
        t.getParadasOnibus().add(
                new LatLng(-26.807439, -49.165138));
        t.getParadasOnibus().add(
                new LatLng(-26.804468, -49.165149));
        t.getParadasOnibus().add(
                new LatLng(-26.799747, -49.165130));
        t.getParadasOnibus().add(
                new LatLng(-26.796781, -49.165401));
        t.getParadasOnibus().add(
                new LatLng(-26.792897, -49.165809));
        t.getParadasOnibus().add(
                new LatLng(-26.787493, -49.166780));
        t.getParadasOnibus().add(
                new LatLng(-26.784632, -49.167295));
        t.getParadasOnibus().add(
                new LatLng(-26.779371, -49.167270));
        // A step of about 0.0077 degrees of latitude from the previous stop, -26.779371 to
        // -26.771665, on the long straight stretch the polyline covers with few vertices.
        t.getParadasOnibus().add(
                new LatLng(-26.771665, -49.169183));
        t.getParadasOnibus().add(
                new LatLng(-26.765724, -49.169700));
        t.getParadasOnibus().add(
                new LatLng(-26.762735, -49.169652));
        t.getParadasOnibus().add(
                new LatLng(-26.760151, -49.170682));
        t.getParadasOnibus().add(
                new LatLng(-26.756985, -49.171664));
        t.getParadasOnibus().add(
                new LatLng(-26.752722, -49.173217));
        t.getParadasOnibus().add(
                new LatLng(-26.749519, -49.173678));
        t.getParadasOnibus().add(
                new LatLng(-26.746674, -49.173885));
        t.getParadasOnibus().add(
                new LatLng(-26.741967, -49.175172));
        t.getParadasOnibus().add(
                new LatLng(-26.737739, -49.176489));
        t.getParadasOnibus().add(
                new LatLng(-26.734656, -49.176658));
        t.getParadasOnibus().add(
                new LatLng(-26.731880, -49.177106));
        t.getParadasOnibus().add(
                new LatLng(-26.729046, -49.175384));
        t.getParadasOnibus().add(
                new LatLng(-26.725038, -49.170427));
        t.getParadasOnibus().add(
                new LatLng(-26.722693, -49.168483));
        t.getParadasOnibus().add(
                new LatLng(-26.719854, -49.167552));
        t.getParadasOnibus().add(
                new LatLng(-26.716967, -49.167246));
        t.getParadasOnibus().add(
                new LatLng(-26.713421, -49.165578));
        t.getParadasOnibus().add(
                new LatLng(-26.708296, -49.164489));
        t.getParadasOnibus().add(
                new LatLng(-26.702037, -49.161367));
        t.getParadasOnibus().add(
                new LatLng(-26.697120, -49.160085));
        // The last two return stops are spread widest. From -26.697120 to -26.685661 is about
        // 0.0115 degrees of latitude, and the final step to -26.665801 is about 0.0199, the
        // largest gaps in this list.
        t.getParadasOnibus().add(
                new LatLng(-26.685661, -49.149597));
        // Final return stop, (-26.665801, -49.152164), within 0.0001 degrees of the polyline end
        // (-26.66572, -49.1522).
        t.getParadasOnibus().add(
                new LatLng(-26.665801, -49.152164));
        // ### Itinerário ### //
        t.getItinerario().setDe("Blumenau");
        // Return destination, matching the second place in the route title.
        t.getItinerario().setPara("Pomerode");
        // Same fixed distance text as the outbound route, still not derived from the return
        // polyline.
        t.getItinerario().setsDistancia("43 km");
        // The return itinerary lists 28 streets, five more than outbound, and names such as Rua
        // Araranguá and Avenida Martin Luther appear only here. From Rua Dois de Setembro on, it
        // repeats outbound names in reverse, but it skips the three that lie between Rua Luiz Abry
        // and Rua XV de Novembro outbound.
        t.getItinerario().getRuas().add("Rua Murici");
        t.getItinerario().getRuas().add("Rua Araranguá");
        t.getItinerario().getRuas().add("Rua Amazonas");
        t.getItinerario().getRuas().add("Alameda Duque de Caxias");
        t.getItinerario().getRuas().add("Rua Quinze de Novembro");
        t.getItinerario().getRuas().add("Avenida Presidente Castelo Branco");
        t.getItinerario().getRuas().add("Rodovia Jorge Lacerda");
        t.getItinerario().getRuas().add("Avenida Martin Luther");
        t.getItinerario().getRuas().add("Rua São Paulo");
        t.getItinerario().getRuas().add("Rua Coronel Federsen");
        t.getItinerario().getRuas().add("Rua Santa Catarina");
        t.getItinerario().getRuas().add("Avenida Lisboa");
        t.getItinerario().getRuas().add("Rua Paris");
        t.getItinerario().getRuas().add("Rua 25 de Julho");
        t.getItinerario().getRuas().add("Rua São Ludgero");
        t.getItinerario().getRuas().add("Rua 25 de Agosto");
        t.getItinerario().getRuas().add("Rua São Valentim");
        t.getItinerario().getRuas().add("Rua Primeiro de Janeiro");
        t.getItinerario().getRuas().add("Rua Dois de Setembro");
        t.getItinerario().getRuas().add("Rua Engenheiro Udo Deeke");
        // Same highway entry as outbound, now between Rua Engenheiro Udo Deeke and Rua Werner
        // Duwe, the reverse of the outbound order.
        t.getItinerario().getRuas().add("BR-470");
        t.getItinerario().getRuas().add("Rua Werner Duwe");
        t.getItinerario().getRuas().add("Rua XV de Novembro");
        t.getItinerario().getRuas().add("Rua Luiz Abry");
        t.getItinerario().getRuas().add("Rua Castelo Branco");
        t.getItinerario().getRuas().add("Rua Hermann Weege");
        t.getItinerario().getRuas().add("Rua Presidente Costa e Silva");
        // Ends on the street the outbound itinerary starts with, so the two itineraries chain end
        // to end.
        t.getItinerario().getRuas().add("Rua Rega II");

        /**
         * Adiciona o trajeto com todas as informações
         */
        trajetos.add(t);
    }

    /**
     * Builds the help pages in display order. The list is an anonymous ArrayList subclass whose
     * instance initializer adds every page during construction, so the finished list is what
     * ajudas receives. The method is static, so the anonymous class holds no reference to a
     * Principal instance.
     */
    private static void setAjudas() {

        // Double-brace initialization: the outer braces define the anonymous subclass and the
        // inner pair is its initializer block, where add and addAll call the list's own methods.
        // The object's runtime class is that subclass, not ArrayList itself, which matters only to
        // code that compares classes exactly.
        ajudas = new ArrayList<Ajuda>() {
            {
                // First page. As the inline labels show, the arguments are title, text, icon
                // resource, image resource, and finally a string describing the screenshot. Icon
                // and image are int ids from R.drawable.
                add(new Ajuda(
                        "Deslize o dedo para os lados de sua preferência a fim de navegar pelos trajetos.",// titulo
                        "Utilize os botões [ANTERIOR] e/ou [PRÓXIMO] a fim de navegar",// texto
                        R.drawable.ic_help_outline_black_24dp,// icon
                        R.drawable.help_move_horizon, // foto
                        "Captura da tela do aplicativo para demonstrar o modo de movimentar para os lados"));

                // Second page. Pages keep the order of these add calls, so inserting one shifts
                // the index of every page after it.
                add(new Ajuda(
                        "Se você quiser visualizar os trajetos com informações de horários, clique em [TRAJETOS]",// titulo
                        "Você poderá visualizar os trajetos das linhas, como trajetos, horários, itinerários, percurso no mapa, etc",// texto
                        R.drawable.ic_help_outline_black_24dp,// icon
                        R.drawable.help_selected_trajectory, // foto
                        "Captura da tela do aplicativo para demonstrar a tela de seleção dos trajetos"));

                // From here the calls drop the inline labels but keep the same five-argument
                // order.
                add(new Ajuda(
                        "Ver a posição atual dos ônibus que fazem o trajeto.",
                        "Clique em [ATUALIZAR LOCAL DOS ÔNIBUS] quando estiver na tela [TRAJETOS] e se você tiver algum ônibus indo para sua direção, poderá visualiza-lo.",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_show_loc_bus, "Captura da tela do aplicativo para visualizar a interface necessária"));

                // Explains going back. Like the other five-argument pages, it pairs the shared
                // help icon with its own screenshot resource.
                add(new Ajuda(
                        "Retornar para a tela anterior.",
                        "Clique em [VOLTAR] ou na seta localizada no topo do aplicativo, o qual retornará você para a tela anterior.",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_return, "Captura da tela do aplicativo para visualizar o botão para voltar."));

                // First of four pages that describe reporting a bus, in the order the steps
                // happen: press the report button, choose a bus, mark the destination, mark the
                // origin.
                add(new Ajuda(
                        "Gostaria de informar um ônibus e sua posição.",
                        "Na tela [TRAJETOS] clique no botão [INFORMAR UM ÔNIBUS]. Esta funcionalidade ajudará outros passageiros a encontrar seus transportes!",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_inform_loc_bus, "Captura da tela do aplicativo para visualizar a interface necessária"));

                // Second step of the report flow. The title says the nearest bus is listed first
                // by distance; that ordering is not done in this class.
                add(new Ajuda(
                        "Como diferenciado do Waze, o ônibus mais próximo de você aparecerá primeiro em distância na lista de ônibus a serem informados.",
                        "Você seleciona qual ônibus você está informando e continue",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_inform_loc_bus_1, "Captura da tela do aplicativo para visualizar a interface necessária"));

                // Third step: the destination is picked on the map, and CONTINUAR moves on to the
                // origin.
                add(new Ajuda(
                        "Após pressionar [CONTINUAR], você deverá indicar o destino do ônibus.",
                        "Clique no mapa e pressione [CONTINUAR] para proximo passo",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_inform_loc_bus_2, "Captura da tela do aplicativo para visualizar a interface necessária"));

                // Fourth and last step, which ends with [CONCLUIR]. The next page then refers to
                // [MANDAR] once three parts are filled in.
                add(new Ajuda(
                        "Após pressionar [CONTINUAR], você deverá indicar a origem do ônibus.",
                        "Clique no mapa e pressione [CONCLUIR] para finalizar a interface atual. Em seguida, seu local e dados serão salvos para outros usuários, e você poderá pressionar em [VOLTAR] caso seja necessário.",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_inform_loc_bus_3, "Captura da tela do aplicativo para visualizar a interface necessária"));

                // The only page with a different icon, ic_more_horiz_black_24dp; every other page
                // that passes an icon uses ic_help_outline_black_24dp.
                add(new Ajuda("É necessário seguir os passos da página de ajuda para informar.",// titulo
                        "clique em [MANDAR] quando estiver preenchido as 3 partes",// texto
                        R.drawable.ic_more_horiz_black_24dp,//icon
                        R.drawable.help_send_info,//foto
                        "Captura da tela do aplicativo para demonstrar que é necessário enviar o formulário"));

                // First of two consecutive bus-stop pages, each with its own screenshot
                // (help_bus_stop and help_bus_stop2); the two read as a pair.
                add(new Ajuda("Para localizar um ônibus em um ponto de ônibus especifico, clique em [PARADA DE ÔNIBUS].",// titulo
                        "Você poderá visualizar informações sobre paradas de ônibus em seu trajeto.",// texto
                        R.drawable.ic_help_outline_black_24dp,// icon
                        R.drawable.help_bus_stop, // foto
                        "Captura da tela do aplicativo para demonstrar a tela de seleção dos trajetos"));

                // Second bus-stop page. Its caption string is the same as on the first bus-stop
                // page and the route-selection page.
                add(new Ajuda("Para selecionar alguma das paradas de onibus esperadas, pressione em [PARADAS DE ONIBUS]",// titulo
                        "Você poderá visualizar uma imagem de satelite, onde será em valor es a posição de interesse",// texto
                        R.drawable.ic_help_outline_black_24dp,// icon
                        R.drawable.help_bus_stop2, // foto
                        "Captura da tela do aplicativo para demonstrar a tela de seleção dos trajetos"));

                // Points to the animated tutorial reached from the start menu; the text says where
                // its button is.
                add(new Ajuda("Informações de ajuda em forma de animação, considere visualizar",// titulo
                        "Ao apresentar o menu inicial, ao ver no canto inferior direito um botão com temática de \"interrogação\", ao clicar você poderá visualizar tutoriais em forma de animação.",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_tutorial_slide,
                        "Captura da tela do aplicativo que demostra que o slide disponível para visualizar o tutorial"));

                // Describes tips delivered by notification. Sending the notification is not part
                // of this list.
                add(new Ajuda("Tenha dica por notificação!",// titulo
                        "Seu celular pode vibrar, existe ao menos uma dicas sobre o uso do aplicativo. Depois de visualizar, clique na notificação para observar",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_notification,
                        "Captura da tela do aplicativo que demostra que o slide enviou a notificação, o qual ao clicar ira para o slide com o titulo do assunto"));

                // Video page with its own image resource, help_video. Its text and caption match
                // those of the second page word for word.
                add(new Ajuda("Como assistir ao vídeo do Marcos Exemplo, que auxiliou na idéia deste projeto e suas visões?",
                        "Você poderá visualizar os trajetos das linhas, como trajetos, horários, itinerários, percurso no mapa, etc",
                        R.drawable.ic_help_outline_black_24dp,
                        R.drawable.help_video,
                        "Captura da tela do aplicativo para demonstrar a tela de seleção dos trajetos"));

                // The only page built with two arguments, title and text. It passes no icon or
                // image, so what those hold for this page depends on that Ajuda constructor. The
                // addAll after it requires AjudaMenu to be a Collection of Ajuda or a subtype, and
                // it appends those elements after this page.
                add(new Ajuda("Como pegar o código do Aplicativo?",
                        "Para a versão 1.1, será necessário olhar na tela do aplicativo, no menu inicial. Até a versão 1.0 você poderá obter através do link [https://code.example/app-android-pomerodebus]"));

                // The help tree (PomerodeBus screens and permissions) follows the pages above.
                addAll(new AjudaMenu());
            }
        };
    }
}
