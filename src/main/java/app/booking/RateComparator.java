/*
 * Orders VehicleOption items by ascending default order, and is used to sort a linked profile's
 * vehicle list.
 */
package app.booking;

import app.model.VehicleOption;

import java.util.Comparator;

class RateComparator implements Comparator {

        final VehicleSelectionListener listener;

        RateComparator(VehicleSelectionListener listener) {
            this.listener = listener;
        }

        @Override
        public int compare(Object o1, Object o2) {
            VehicleOption option1 = (VehicleOption) o1;
            VehicleOption option2 = (VehicleOption) o2;
          // Float.compare puts 1.0 before 2.5. Both arguments must be VehicleOption, or the cast
          // throws.
          return Float.compare(option1.getDefaultOrder(), option2.getDefaultOrder());
         }
}
