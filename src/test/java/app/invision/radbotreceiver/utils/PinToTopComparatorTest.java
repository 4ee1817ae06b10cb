/*
 * Checks the order PinToTopComparator gives Robot objects. Robots with human detection come first,
 * then pinned robots, then the rest, each group by ascending id. Robots are built from JSON with
 * Gson, so each test sets only the flags it needs.
 */
package app.invision.radbotreceiver.utils;

import static org.junit.Assert.assertEquals;

import app.invision.radbotreceiver.models.Robot;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PinToTopComparatorTest {

    private static Robot robot(String json) {
        // Gson's default parsing accepts unquoted names such as {id:3}.
        return new Gson().fromJson(json, Robot.class);
    }

    private static List<Integer> ids(List<Robot> robots) {
        List<Integer> ids = new ArrayList<>();
        for (Robot robot : robots) {
            ids.add(robot.getId());
        }
        return ids;
    }

    @Test
    public void detectionsComeFirstThenPinnedThenTheRestById() {
        List<Robot> robots = new ArrayList<>(Arrays.asList(robot("{id:3}"), robot("{id:1}"),
                robot("{id:5,pintoTop:true}"), robot("{id:4,humanDetection:true}"), robot("{id:2}")));
        robots.sort(new PinToTopComparator());
        // The result is 4 (detected), then 5 (pinned), then 1, 2, 3 by id, even though 3 came
        // before 1 in the input.
        assertEquals(Arrays.asList(4, 5, 1, 2, 3), ids(robots));
    }

    @Test
    public void theGreaterIdComesAfterWhicheverSideItIsOn() {
        PinToTopComparator comparator = new PinToTopComparator();
        // The comparator must return exactly -1 or 1, not just any negative or positive number.
        assertEquals(-1, comparator.compare(robot("{id:1}"), robot("{id:2}")));
        assertEquals(1, comparator.compare(robot("{id:2}"), robot("{id:1}")));
    }

    @Test
    public void twoPinnedOrTwoDetectedRobotsCompareById() {
        List<Robot> robots = new ArrayList<>(Arrays.asList(robot("{id:203,pintoTop:true}"), robot("{id:202,pintoTop:true}"),
                robot("{id:201}"), robot("{id:303,humanDetection:true}"), robot("{id:302,humanDetection:true}")));
        robots.sort(new PinToTopComparator());
        // Inside each group, the lower id leads: 302 before 303 and 202 before 203, although the
        // larger id was listed first.
        assertEquals(Arrays.asList(302, 303, 202, 203, 201), ids(robots));
    }
}
