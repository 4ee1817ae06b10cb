/*
 * Orders robots with human detection first, then pinned robots, then the rest, each group by
 * ascending id. For example, a detecting robot with id 7 sorts before a pinned robot with id 1.
 */
package app.invision.radbotreceiver.utils;

import app.invision.radbotreceiver.models.Robot;

import java.util.Comparator;

public class PinToTopComparator implements Comparator<Robot> {
    @Override
    public int compare(Robot o1, Robot o2) {
        if(o1.isHumanDetection() && o2.isHumanDetection()){
            return Integer.compare(o1.getId(), o2.getId());
        }else if(!o1.isHumanDetection() && o2.isHumanDetection()){
            return 1;
        }else if(o1.isHumanDetection() && !o2.isHumanDetection()){
            return -1;
        }else if(o1.isPintoTop() && o2.isPintoTop()){
            return Integer.compare(o1.getId(), o2.getId());
        }else if(!o1.isPintoTop() && o2.isPintoTop()){
            return 1;
        }else if(!o1.isPintoTop() && !o2.isPintoTop()){
            if(o1.getId() < o2.getId()){
                return -1;
            }else if(o1.getId() > o2.getId()){
                return 1;
            }else {
                return 0;
            }
        }else{
            // Reached only when neither robot detects humans and o1 is pinned while o2 is not, so
            // o1 sorts first.
            return -1;
        }
    }
}
